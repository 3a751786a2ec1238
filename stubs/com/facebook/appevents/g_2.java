// Stand-in for com.facebook.appevents.g_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public final class g_2 {
    public static final Object a = new Object();
    public static ScheduledFuture<?> e;
    public static final Store c = new Store();

    public static void d(n_2 reason) {
    }

    public static final class Store {
        // Events kept on disk; none here
        public final Set<a_2> events = new HashSet<>();

        public Set<a_2> e() {
            return events;
        }
    }
}
