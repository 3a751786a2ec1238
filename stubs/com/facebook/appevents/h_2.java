// Stand-in for com.facebook.appevents.h_2 (Facebook SDK internals, not built): persists an app's events (no disk here)
package com.facebook.appevents;

public final class h_2 {
    public static void a(a_2 accessTokenAppId, s_2 appEvents) {
    }
}
