/* Stand-in helper shared by the full-screen ad stand-ins (AppOpenAd, InterstitialAd): a show is at once shown, an
   impression, then dismissed. Not part of the real SDK's public API. */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    public int showCount;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        showCount++;
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        // Nothing is drawn and onAdClicked never fires; Google's SDK reports dismissal only once
        // the user closes the ad.
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        cb.onAdDismissedFullScreenContent();
    }
}
