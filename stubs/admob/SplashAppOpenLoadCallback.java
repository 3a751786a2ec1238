/* Stand-in for the ad library's splash app-open load callback: stops the app-open timeout and keeps the ad in
   AppOpenManager.f for the splash. */
package admob;

import admodel.AdError2;
import ads.AdCallback;
import android.app.Activity;
import android.os.Handler;
import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final AppOpenManager manager;
    private final AdCallback callback;
    private final Handler handler;
    private final Runnable timeout;

    public SplashAppOpenLoadCallback(AppOpenManager manager, AdCallback callback, Handler handler, Runnable timeout,
                                     Activity activity, long startMillis) {
        this.manager = manager;
        this.callback = callback;
        this.handler = handler;
        this.timeout = timeout;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        handler.removeCallbacks(timeout);
        manager.f = ad;
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        handler.removeCallbacks(timeout);
        callback.onAdFailedToLoad(new AdError2(error));
    }
}
