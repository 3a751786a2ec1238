// Stand-in for com.facebook.appevents.i_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

import android.content.Context;

public final class i_2 {
    // Anonymous app-device id
    public static String a(Context context) {
        return "";
    }
}
