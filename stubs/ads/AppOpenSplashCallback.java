/* Stand-in for the ad library's splash app-open callback: the loaded app-open ad waits in AppOpenManager.f for the
   splash to pick it (see AdmobSplashCallback); a failed load or the app-open timeout only marks the format as done. */
package ads;

import admodel.AdError2;
import android.app.Activity;
import ads2.AdEventListener;
import ads2.NativeAdManager;
import ads2.PrimaryCallbackAdapter;

public class AppOpenSplashCallback extends PrimaryCallbackAdapter {
    private final NativeAdManager adManager;

    public AppOpenSplashCallback(NativeAdManager adManager, Activity activity, AdEventListener listener) {
        super(listener);
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        adManager.splashAppOpenHandled = true;
    }

    @Override
    public void onNextAction() {
        adManager.splashAppOpenHandled = true;
    }
}
