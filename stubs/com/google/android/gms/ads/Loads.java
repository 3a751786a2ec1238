/* Stand-in helper (not in the real SDK): every ad load of the stand-ins completes here, on the main thread at once,
   with the placeholder ad, or with a "no fill" error while a test has set MobileAds.setLoadsFail(true). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class Loads {
    static boolean fail;

    private Loads() {
    }

    public static boolean failing() {
        return fail;
    }

    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failed) callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            else callback.onAdLoaded(ad);
        });
    }
}
