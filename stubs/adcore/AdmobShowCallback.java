/* Stand-in for the ad library's AdMob-side show callback (the AppLovin side is the app's ads2.AdReloadCallback):
   hands shown/dismissed/failed/clicked to the listener; with reload a new interstitial is loaded into the holder. */
package adcore;

import adcallback.AdCallbackBase;
import adlistener.AdListenerImpl;
import admodel.AdError2;
import admodel.AdHolder;
import android.app.Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobShowCallback extends AdCallbackBase {
    private final AdListenerImpl listener;
    private final boolean reload;
    private final Activity activity;
    private final AdHolder adHolder;

    public AdmobShowCallback(AdListenerImpl listener, boolean reload, Activity activity, AdHolder adHolder) {
        this.listener = listener;
        this.reload = reload;
        this.activity = activity;
        this.adHolder = adHolder;
    }

    @Override
    public void onAdShown() {
        listener.onAdShown();
        if (reload) {
            admob.AdmobManager.loadInterstitial(activity, adHolder.admobAd.getAdUnitId(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    adHolder.admobAd = ad;
                }
            });
        }
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismissed();
    }

    @Override
    public void onAdShowFailed(AdError error) {
        listener.onAdShowFailed(new AdError2(error));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
