/* Stand-in for the ad library's AppLovin splash load listener: records the end of the splash interstitial's load. */
package applovin;

import admodel.AdError2;
import ads.AdCallback;
import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinSplashListener implements MaxAdListener {
    private final AppLovinManager manager;
    private final AdCallback callback;

    public AppLovinSplashListener(AppLovinManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (manager.splashTimedOut) return;
        manager.splashLoadDone = true;
        manager.finishSplashLoad(callback);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (manager.splashTimedOut) return;
        manager.splashLoadDone = true;
        callback.onAdFailedToLoad(new AdError2(error.getMessage()));
        manager.finishSplashLoad(callback);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
