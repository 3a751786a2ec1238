// Stand-in for com.facebook.internal.e0_2 (Facebook SDK internals, not built)
package com.facebook.internal;

public final class e0_2 {
    public static void c(Object batch) {
    }
}
