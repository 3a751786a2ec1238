// Stand-in for the Facebook SDK core o2.r_2: only the application context.
package o2;

import android.app.ActivityThread;
import android.content.Context;

public final class r_2 {
    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
