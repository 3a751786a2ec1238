/* Stand-in for the ad library's adapter from its listener (AdListenerImpl) to the app's InterstitialCallback:
   dismissed -> closed, show failed -> failed, shown and clicked as they are. */
package adcallback;

import admodel.AdError2;

public class AperoAdCallback extends adlistener.AdListenerImpl {
    private final InterstitialCallback callback;

    public AperoAdCallback(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        callback.onAdClosed();
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        callback.onAdFailed();
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }
}
