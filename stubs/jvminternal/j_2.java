/* Stand-in for the obfuscated ad-library helper the app names kotlin.jvm.internal.j_2. It lives here because a class
   in kotlin.* cannot work on the host: Robolectric loads every kotlin.* class outside its sandbox, so it cannot see
   the sandbox's Android, Adjust or app classes (ClassCastException at app start). It is the Adjust session-success
   listener the app installs, and a singleton g whose C(activity, screen) marks which screen is in front for the ad
   library's logs. */
package jvminternal;

import android.app.Activity;
import android.util.Log;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class j_2 implements OnSessionTrackingSucceededListener {
    public static j_2 g;

    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        Log.d("AperoAdjust", "Session success: " + success);
    }

    public static void C(Activity activity, int screen) {
        Log.d("AperoAd", "screen " + screen + ": " + activity.getClass().getSimpleName());
    }
}
