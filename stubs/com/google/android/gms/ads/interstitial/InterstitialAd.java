/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd: a load completes at once with a placeholder ad. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.Loads;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Context and request are ignored here; the outcome comes from Loads.deliver alone.
        Loads.deliver(callback, new InterstitialAd(adUnitId));
    }
}
