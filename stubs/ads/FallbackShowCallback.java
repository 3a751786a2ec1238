/* Stand-in for the ad library's callback of the fallback splash ad: closed or failed, the loading dialog goes and
   the splash completes (the interstitial's callback, with no activity to outlive). */
package ads;

import admob.AdmobManager;

public class FallbackShowCallback extends InterstitialShowCallback {
    public FallbackShowCallback(AdmobManager manager, SplashCompletionCallback completion) {
        super(null, manager, completion);
    }
}
