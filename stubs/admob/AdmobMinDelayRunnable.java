/* Stand-in for the ad library's splash minimum-delay task: built when a splash load starts, run when the minimum
   splash time has passed. */
package admob;

import ads.AdCallback;
import android.app.Activity;

public class AdmobMinDelayRunnable implements Runnable {
    private final AdmobManager manager;
    private final AdCallback callback;

    public AdmobMinDelayRunnable(AdmobManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
        manager.minDelayDone = false;
        manager.splashLoadDone = false;
        manager.splashInterstitial = null;
    }

    @Override
    public void run() {
        manager.minDelayDone = true;
        manager.finishSplashLoad(callback);
    }
}
