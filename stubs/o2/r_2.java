// Stand-in for o2.r_2 (Facebook SDK internals, not built)
package o2;

import java.util.concurrent.Executor;

// Owned by helper "start" (FacebookSdk facade); merge into theirs.
public final class r_2 {
    public static android.content.Context context;

    public static android.content.Context a() {
        return context;
    }

    public static String b() {
        return "0";
    }

    // Runs tasks on the caller's thread
    public static Executor d() {
        return Runnable::run;
    }

    public static boolean i() {
        return true;
    }

    public static boolean j(b0_2 behavior) {
        return false;
    }
}
