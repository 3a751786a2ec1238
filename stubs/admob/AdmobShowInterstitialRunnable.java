/* Stand-in for the ad library's delayed "show the splash interstitial" task (used on a later resume of the splash). */
package admob;

import ads.AdCallback;
import android.app.Activity;

public class AdmobShowInterstitialRunnable extends AdmobShowSplashRunnable {
    public AdmobShowInterstitialRunnable(AdmobManager manager, Activity activity, AdCallback callback) {
        super(manager, activity, callback, 0);
    }
}
