// Stand-in for sdk.SdkCore (Facebook SDK internals, not built)
package sdk;

import android.content.Context;

public final class SdkCore {
    public static final SdkCore instance = new SdkCore();

    public static boolean getUsageFlag(Context context) {
        return false;
    }
}
