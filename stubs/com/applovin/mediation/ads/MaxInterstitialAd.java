/* Stand-in for com.applovin.mediation.ads.MaxInterstitialAd: a load completes at once on the main thread with a
   placeholder (or fails while the GMA stand-in's test switch makes loads fail); a show is displayed then hidden. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.Loads;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here; the real MaxInterstitialAd keeps it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = Loads.failing();
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !fail;
            if (listener == null) return;
            if (fail) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || listener == null) return;
        ready = false;
        MaxAd ad = new MaxAd(adUnitId);
        // Both callbacks fire at once; the real ad sends onAdHidden only when the user closes it.
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
