// Stand-in for com.facebook.internal.a_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static final Object f = new Object();
    public boolean e;

    public static final class a_3 {
        // No stored attribution identifiers
        public static a_2 a(Context context) {
            return null;
        }
    }
}
