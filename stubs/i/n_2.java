/* Stand-in for the ad library's obfuscated facade singleton (AperoAd): the same object as ads2.NativeAdManager,
   plus the Facebook flush receiver (b), the setup log (c) and its activity-lifecycle tracker (e_2). */
package i;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import ads2.NativeAdManager;

public class n_2 extends NativeAdManager {
    private static n_2 instance;
    public BroadcastReceiver b;
    public final StringBuilder c = new StringBuilder();

    public static synchronized n_2 b() {
        if (instance == null) instance = new n_2();
        return instance;
    }

    /** Activity-lifecycle callbacks of the ad library (no tracking in the stand-in). */
    public static class e_2 implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
