/* Stand-in for the ad library's callback wrapper: hands every hook to the wrapped AdCallback. The AdMob resume and the
   AppLovin interstitial/resume wrappers are the same forwarder. */
package ads;

import admodel.AdError2;
import admodel.AdHolder;

public class AdmobInterstitialCallback extends AdCallback {
    private final AdCallback callback;

    public AdmobInterstitialCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        callback.onAdFailedToLoad(error);
    }

    @Override
    public void onAdFailedToShow(AdError2 error) {
        callback.onAdFailedToShow(error);
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onAdSplashReady() {
        callback.onAdSplashReady();
    }

    @Override
    public void onInterstitialLoad(AdHolder ad) {
        callback.onInterstitialLoad(ad);
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }
}
