/* Stand-in for the ad library's splash completion callback: ends both splash show paths by moving the app on. */
package ads;

import admob.AdmobManager;
import ads2.AdEventListener;

public class SplashCompletionCallback {
    private final AdEventListener callback;

    public SplashCompletionCallback(AdmobManager manager, AdEventListener callback) {
        this.callback = callback;
    }

    public void onComplete() {
        callback.onAdCompleted();
    }
}
