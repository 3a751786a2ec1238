// Stand-in for com.facebook.internal.d0_2 (Facebook SDK internals, not built)
package com.facebook.internal;

public final class d0_2 {
    public static boolean z(String s) {
        return s == null || s.isEmpty();
    }

    // Data processing is never restricted here
    public static boolean x() {
        return false;
    }
}
