// Stand-in for com.facebook.internal.p_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class p_2 {
    public interface b {
        void onSuccess();
    }

    public static final ConcurrentLinkedQueue<b> f = new ConcurrentLinkedQueue<>();
    public static final Object a = new Object();

    // Settings of an app id: none are fetched here
    public static o_2 f(String applicationId, boolean forceRequest) {
        return null;
    }

    // App settings load at once (no network): every waiting listener hears success
    public static void c() {
        b listener;
        while ((listener = f.poll()) != null) listener.onSuccess();
    }
}
