/* Stand-in for the ad library's AdMob splash callback. The splash shows one ad: the interstitial when it is ready
   (handed to the app's listener through onAdLoaded), else the app-open ad if that loaded (onAdRequested), else the
   listener's onAdCompleted moves on. The NativeAdManager flags record which format took the splash. */
package ads;

import admob.AdmobManager;
import admodel.AdError2;
import admodel.AdHolder;
import android.app.Activity;
import ads2.AdEventListener;
import ads2.NativeAdManager;
import ads2.PrimaryCallbackAdapter;
import com.ads.control.admob.AppOpenManager;

public class AdmobSplashCallback extends PrimaryCallbackAdapter {
    private final NativeAdManager adManager;

    public AdmobSplashCallback(NativeAdManager adManager, Activity activity, AdEventListener listener) {
        super(listener);
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialLoad(AdHolder ad) {
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
    }

    @Override
    public void onAdSplashReady() {
        adManager.splashInterstitialHandled = true;
        listener.onAdLoaded(new AdHolder(AdmobManager.getInstance().splashInterstitial));
    }

    @Override
    public void onNextAction() {
        adManager.splashInterstitialHandled = true;
        if (AppOpenManager.c().f != null && !adManager.splashAppOpenHandled) {
            adManager.splashAppOpenHandled = true;
            listener.onAdRequested();
        } else {
            listener.onAdCompleted();
        }
    }
}
