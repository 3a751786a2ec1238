// Stand-in for com.facebook.internal.m_2 (Facebook SDK internals, not built)
package com.facebook.internal;

public final class m_2 {
    private final l_2.a_2 callback;
    private final l_2.b feature;

    public m_2(l_2.a_2 callback, l_2.b feature) {
        this.callback = callback;
        this.feature = feature;
    }

    // Gatekeepers are loaded: tell the callback whether its feature is on
    public void a() {
        callback.f(l_2.c(feature));
    }
}
