/* Stand-in for the ad library's callback (Apero-style AdCallback): every hook is empty. */
package ads;

import admodel.AdError2;
import admodel.AdHolder;

public class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError2 error) {
    }

    public void onAdFailedToShow(AdError2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdSplashReady() {
    }

    public void onInterstitialLoad(AdHolder ad) {
    }

    public void onNextAction() {
    }
}
