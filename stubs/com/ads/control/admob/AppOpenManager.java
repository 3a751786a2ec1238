// Stand-in for com.ads.control.admob.AppOpenManager (Apero ad wrapper, not served; helper "start" owns it; merge into theirs)
package com.ads.control.admob;

import android.content.Context;

public class AppOpenManager {
    public void g(Context context, callbacks.AdEvents events) {
    }
}
