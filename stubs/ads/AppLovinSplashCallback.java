/* Stand-in for the ad library's AppLovin splash callback: when the splash interstitial is ready the app's listener
   gets it through onAdLoaded (and shows it); otherwise the listener's onAdCompleted moves on. */
package ads;

import admodel.AdHolder;
import ads2.AdEventListener;
import ads2.PrimaryCallbackAdapter;
import applovin.AppLovinManager;

public class AppLovinSplashCallback extends PrimaryCallbackAdapter {
    public AppLovinSplashCallback(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void onInterstitialLoad(AdHolder ad) {
    }

    @Override
    public void onAdFailedToLoad(admodel.AdError2 error) {
    }

    @Override
    public void onAdSplashReady() {
        listener.onAdLoaded(new AdHolder(AppLovinManager.getInstance().splashInterstitial));
    }
}
