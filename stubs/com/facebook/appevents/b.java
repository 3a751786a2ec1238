// Stand-in for com.facebook.appevents.b (Facebook SDK internals, not built)
package com.facebook.appevents;

public final class b {
    public static boolean e;
}
