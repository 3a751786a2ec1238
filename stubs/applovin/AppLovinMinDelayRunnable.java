/* Stand-in for the ad library's AppLovin splash minimum-delay task. */
package applovin;

import ads.AdCallback;
import android.app.Activity;

public class AppLovinMinDelayRunnable implements Runnable {
    private final AppLovinManager manager;
    private final AdCallback callback;

    public AppLovinMinDelayRunnable(AppLovinManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
        manager.minDelayDone = false;
    }

    @Override
    public void run() {
        manager.minDelayDone = true;
        manager.finishSplashLoad(callback);
    }
}
