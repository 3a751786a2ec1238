// Stand-in for com.facebook.internal.n_2 (Facebook SDK internals, not built)
package com.facebook.internal;

public final class n_2 {
    // Gatekeepers load at once (no network)
    public static void c(m_2 callback) {
        callback.a();
    }
}
