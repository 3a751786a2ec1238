/* Stand-in for the ad library's obfuscated AppLovin SdkInitializationListener: runs the given step when ready. */
package l;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class b implements AppLovinSdk.SdkInitializationListener {
    private final Runnable step;

    public b(Runnable step, int kind) {
        this.step = step;
    }

    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        step.run();
    }
}
