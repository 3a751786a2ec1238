/* Stand-in for the ad library's AppLovin MAX manager (the app also names it secondaryads.SecondaryAds): holds the
   splash interstitial and the splash timers' state. */
package applovin;

import ads.AdCallback;
import android.app.Activity;
import android.os.Handler;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AppLovinManager {
    private static AppLovinManager instance;

    public boolean splashAdShown;
    public boolean splashTimedOut;
    public boolean showLoadingSplash;
    public MaxInterstitialAd splashInterstitial;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    boolean splashLoadDone;
    boolean minDelayDone;

    public static synchronized AppLovinManager getInstance() {
        if (instance == null) instance = new AppLovinManager();
        return instance;
    }

    public MaxInterstitialAd createInterstitial(Activity activity, String adUnitId) {
        splashLoadDone = false;
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, activity);
        ad.loadAd();
        return ad;
    }

    /** Shows the ready splash interstitial; without one the callback moves on at once. */
    public void showSplash(Activity activity, AdCallback callback) {
        MaxInterstitialAd ad = splashInterstitial;
        if (ad == null || !ad.isReady()) {
            callback.onNextAction();
            return;
        }
        splashAdShown = true;
        if (timeoutHandler != null && timeoutRunnable != null) timeoutHandler.removeCallbacks(timeoutRunnable);
        ad.setListener(new MaxAdListener() {
            public void onAdLoaded(MaxAd maxAd) {
            }

            public void onAdDisplayed(MaxAd maxAd) {
                callback.onAdImpression();
            }

            public void onAdHidden(MaxAd maxAd) {
                callback.onAdClosed();
                callback.onNextAction();
            }

            public void onAdClicked(MaxAd maxAd) {
            }

            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                callback.onAdFailedToShow(new admodel.AdError2(error.getMessage()));
                callback.onNextAction();
            }
        });
        ad.showAd();
    }

    void finishSplashLoad(AdCallback callback) {
        if (!splashLoadDone || !minDelayDone || splashTimedOut || splashAdShown) return;
        if (timeoutHandler != null && timeoutRunnable != null) timeoutHandler.removeCallbacks(timeoutRunnable);
        if (splashInterstitial != null && splashInterstitial.isReady()) callback.onAdSplashReady();
        else callback.onNextAction();
    }

    /** Shows a held interstitial through the library's show callback (shown, then dismissed; a failed display reports it). */
    public void showInterstitial(Activity activity, MaxInterstitialAd ad, adcallback.AdCallbackBase callback) {
        ad.setListener(new MaxAdListener() {
            public void onAdLoaded(MaxAd maxAd) {
            }

            public void onAdDisplayed(MaxAd maxAd) {
                callback.onAdShown();
            }

            public void onAdHidden(MaxAd maxAd) {
                callback.onAdDismissed();
            }

            public void onAdClicked(MaxAd maxAd) {
                callback.onAdClicked();
            }

            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                callback.onAdShowFailed(null);
            }
        });
        ad.showAd();
    }
}
