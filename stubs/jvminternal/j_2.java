/* Stand-in for the obfuscated ad-library helper the app names kotlin.jvm.internal.j_2. It lives here because a class
   in kotlin.* cannot work on the host: Robolectric loads every kotlin.* class outside its sandbox, so it cannot see
   the sandbox's Android, Adjust or app classes (ClassCastException at app start). It is the Adjust session-success
   listener the app installs, and a singleton g whose C(activity, screen) marks which screen is in front for the ad
   library's logs; D(context, unit) is its click log. G logs an ad's paid event. f holds the OM SDK activation state
   that ja.b reads. */
package jvminternal;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class j_2 implements OnSessionTrackingSucceededListener {
    public static j_2 g;
    public static final Activation f = new Activation();

    public static final class Activation {
        public boolean a;
    }

    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        Log.d("AperoAdjust", "Session success: " + success);
    }

    /** Paid-event report of an ad (type 2 interstitial, 3 native, 5 app open): logged only. */
    public static void G(android.content.Context context, com.google.android.gms.ads.AdValue value, String adUnitId,
                         String adapterClassName, int type) {
        Log.d("AperoAd", "paid " + type + " " + adUnitId + ": " + value.getValueMicros());
    }

    public static void C(Activity activity, int screen) {
        Log.d("AperoAd", "screen " + screen + ": " + activity.getClass().getSimpleName());
    }

    /** The click log: an ad of the given unit was clicked. */
    public static void D(Context context, String adUnitId) {
        Log.d("AperoAd", "ad clicked: " + adUnitId);
    }
}
