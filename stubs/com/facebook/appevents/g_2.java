// Stand-in for com.facebook.appevents.g_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class g_2 {
    public static final Object a = new Object();
    public static ScheduledFuture<?> e;
    public static final Store c = new Store();
    public static final int b = 100;
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable f_3 = () -> d(n_2.TIMER);

    /**
     * Does nothing here, unlike the SDK's event queue flush, which sends the queued events.
     */
    public static void d(n_2 reason) {
    }

    public static final class Store {
        // Events kept on disk; none here
        public final Set<a_2> events = new HashSet<>();

        private final Map<a_2, Queue> queues = new HashMap<>();

        public Set<a_2> e() {
            return events;
        }

        public Queue eventsFor(a_2 app) {
            Queue q = queues.get(app);
            if (q == null) queues.put(app, q = new Queue());
            return q;
        }

        public int eventCount() {
            int n = 0;
            for (Queue q : queues.values()) n += q.events.size();
            return n;
        }
    }

    public static final class Queue {
        public final List<c_2> events = new ArrayList<>();

        public void a(c_2 event) {
            events.add(event);
        }
    }
}
