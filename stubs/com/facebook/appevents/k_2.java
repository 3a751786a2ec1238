// Stand-in for com.facebook.appevents.k_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public final class k_2 {
    public static final Object c = new Object();

    public static final class a_2 {
        public static j_2 b() {
            return j_2.AUTO;
        }
    }
}
