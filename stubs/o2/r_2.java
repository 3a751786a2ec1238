/* Stand-in for the Facebook SDK core (obfuscated o2.r_2): l(Context) initialises it (keeps the context, starts the
   instrumentation, sends nothing). */
package o2;

import android.content.Context;
import java.util.concurrent.Executor;

public class r_2 {
    public static Context context;

    public static synchronized void l(Context applicationContext) {
        context = applicationContext.getApplicationContext();
        new androidx.constraintlayout.core.state.TaskDispatcher(13).f(true);
    }

    public static boolean i() {
        return context != null;
    }

    /** The application context: the one given to l(), else the running application. */
    public static Context a() {
        return context != null ? context : android.app.ActivityThread.currentApplication();
    }

    /** The app id. */
    public static String b() {
        return "0";
    }

    /** Runs tasks on the caller's thread. */
    public static Executor d() {
        // The Facebook SDK hands these tasks to background threads; here each finishes before
        // execute returns.
        return Runnable::run;
    }

    /** No logging behavior is enabled. */
    public static boolean j(b0_2 behavior) {
        return false;
    }
}
