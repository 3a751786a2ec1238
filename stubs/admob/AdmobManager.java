/* Stand-in for the ad library's AdMob manager (Apero-style Admob singleton; the app also names it
   primaryads.PrimaryAds). It holds the splash interstitial and the splash timers' state. */
package admob;

import admodel.AdError2;
import ads.AdCallback;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobManager {
    private static AdmobManager instance;

    public boolean splashAdShown;
    public boolean splashTimedOut;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    /** The loaded splash interstitial, until it is shown. */
    public InterstitialAd splashInterstitial;
    /** Splash-show state read by the library's deferred show tasks (ads.DelayedTask kinds 0 and 1). */
    public boolean showPending;
    public boolean waitingForLoad;
    public boolean splashSkipped;
    public boolean nextActionBeforeShow;
    /** The lower-priority splash ad shown when there is no interstitial. */
    public Object fallbackAd;
    /** The "loading ad" dialog shown before the splash ad. */
    public android.app.Dialog loadingDialog;
    boolean splashLoadDone;
    boolean minDelayDone;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) instance = new AdmobManager();
        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }

    /** Shows the held splash interstitial; without one the callback moves on at once. */
    public void showSplash(Activity activity, AdCallback callback) {
        InterstitialAd ad = splashInterstitial;
        if (ad == null) {
            callback.onNextAction();
            return;
        }
        splashInterstitial = null;
        splashAdShown = true;
        cancelTimeout();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailedToShow(new AdError2(error));
                callback.onNextAction();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                callback.onNextAction();
            }
        });
        ad.show(activity);
    }

    /** Shows the held splash interstitial with the given full-screen callback. */
    public void showInterstitialAd(androidx.appcompat.app.AppCompatActivity activity, ads.InterstitialShowCallback callback) {
        InterstitialAd ad = splashInterstitial;
        splashInterstitial = null;
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }

    /** Shows the fallback ad: like every stand-in show, it is at once shown and closed. */
    public void showFallbackAd(androidx.appcompat.app.AppCompatActivity activity, ads.FallbackShowCallback callback) {
        fallbackAd = null;
        callback.onAdDismissedFullScreenContent();
    }

    /** Once the load has ended and the minimum delay has passed: the ready ad goes to the callback, or it moves on. */
    void finishSplashLoad(AdCallback callback) {
        if (!splashLoadDone || !minDelayDone || splashTimedOut || splashAdShown) return;
        cancelTimeout();
        if (splashInterstitial != null) callback.onAdSplashReady();
        else callback.onNextAction();
    }

    private void cancelTimeout() {
        if (timeoutHandler != null && timeoutRunnable != null) timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    /** Shows a held interstitial through the library's show callback (shown, then dismissed, or failed to show). */
    public void showInterstitial(Activity activity, adcallback.AdCallbackBase callback, InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShown();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdShowFailed(error);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
            }
        });
        ad.show(activity);
    }
}
