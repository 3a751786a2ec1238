/* Stand-in for the ad library's delayed "show the splash ad" task (used on a later resume of the splash). */
package admob;

import ads.AdCallback;
import android.app.Activity;

public class AdmobShowSplashRunnable implements Runnable {
    private final AdmobManager manager;
    private final Activity activity;
    private final AdCallback callback;

    public AdmobShowSplashRunnable(AdmobManager manager, Activity activity, AdCallback callback, int delay) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.showSplash(activity, callback);
    }
}
