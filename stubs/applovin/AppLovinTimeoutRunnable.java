/* Stand-in for the ad library's AppLovin splash timeout task: unless an ad is showing, the splash moves on. */
package applovin;

import ads.AdCallback;
import android.app.Activity;

public class AppLovinTimeoutRunnable implements Runnable {
    private final AppLovinManager manager;
    private final AdCallback callback;

    public AppLovinTimeoutRunnable(AppLovinManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.splashTimedOut = true;
        if (!manager.splashAdShown) callback.onNextAction();
    }
}
