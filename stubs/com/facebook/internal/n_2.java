// Stand-in for com.facebook.internal.n_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import org.json.JSONObject;

public final class n_2 {
    // Gatekeepers from the server: none here (no network)
    public static JSONObject a() {
        return new JSONObject();
    }

    public static void d(String applicationId, JSONObject gateKeepers) {
    }

    // Gatekeepers load at once (no network)
    public static void c(m_2 callback) {
        callback.a();
    }
}
