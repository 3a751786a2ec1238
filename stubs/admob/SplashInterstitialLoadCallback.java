/* Stand-in for the ad library's splash interstitial load callback: keeps the loaded ad for the splash. */
package admob;

import admodel.AdError2;
import admodel.AdHolder;
import ads.AdCallback;
import android.app.Activity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final AdmobManager manager;
    private final AdCallback callback;

    public SplashInterstitialLoadCallback(AdmobManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (manager.splashTimedOut) return;
        manager.splashInterstitial = ad;
        manager.splashLoadDone = true;
        callback.onInterstitialLoad(new AdHolder(ad));
        manager.finishSplashLoad(callback);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (manager.splashTimedOut) return;
        manager.splashLoadDone = true;
        callback.onAdFailedToLoad(new AdError2(error));
        manager.finishSplashLoad(callback);
    }
}
