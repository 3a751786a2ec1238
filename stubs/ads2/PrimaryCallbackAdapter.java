/* Stand-in for the ad library's adapter from its AdCallback to the app's AdEventListener: load failed ->
   onAdImpression(error) (the app's "hide the slot / move on" hook), closed -> onAdDismissed, show failed ->
   onAdShowFailed, next action -> onAdCompleted. */
package ads2;

import admodel.AdError2;
import admodel.AdHolder;
import ads.AdCallback;

public class PrimaryCallbackAdapter extends AdCallback {
    protected final AdEventListener listener;

    public PrimaryCallbackAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        listener.onAdDismissed();
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        listener.onAdImpression(error);
    }

    @Override
    public void onAdFailedToShow(AdError2 error) {
        listener.onAdShowFailed(error);
    }

    @Override
    public void onInterstitialLoad(AdHolder ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onNextAction() {
        listener.onAdCompleted();
    }
}
