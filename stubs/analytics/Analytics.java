/* Stand-in for the ad library's screen/event analytics (sent to Firebase in the real library): only logged. The app
   also called the screen log trackScreen / track; those callers now use logScreen. */
package analytics;

import android.app.Activity;
import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void logScreen(Activity activity) {
        Log.d("Analytics", "screen " + activity.getClass().getSimpleName());
    }

    public static void logEvent(String name) {
        Log.d("Analytics", name);
    }
}
