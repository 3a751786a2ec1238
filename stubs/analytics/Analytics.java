/* Stand-in for the ad library's screen/event analytics (sent to Firebase in the real library): kept in memory. The app
   also calls the screen log trackScreen / track. */
package analytics;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    public static final List<String> events = new ArrayList<>();

    private Analytics() {
    }

    public static void logScreen(Activity activity) {
        events.add("screen_" + activity.getClass().getSimpleName());
    }

    public static void logEvent(String name) {
        events.add(name);
    }
}
