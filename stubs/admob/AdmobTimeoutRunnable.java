/* Stand-in for the ad library's splash timeout task: unless an ad is showing, the splash moves on. */
package admob;

import ads.AdCallback;
import android.app.Activity;

public class AdmobTimeoutRunnable implements Runnable {
    private final AdmobManager manager;
    private final AdCallback callback;

    public AdmobTimeoutRunnable(AdmobManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.splashTimedOut = true;
        if (!manager.splashAdShown) callback.onNextAction();
    }
}
