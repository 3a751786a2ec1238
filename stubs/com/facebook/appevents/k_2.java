// Stand-in for com.facebook.appevents.k_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Object c = new Object();
    private static Executor executor;

    public static Executor b() {
        return executor;
    }

    public static final class a_2 {
        public static j_2 b() {
            return j_2.AUTO;
        }

        // Creates the app-event executor (runs tasks on the caller's thread)
        public static void d() {
            executor = Runnable::run;
        }
    }
}
