// Stand-in for com.facebook.internal.p_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;

public final class p_2 {
    public interface b {
        void onSuccess();
    }

    public static final ConcurrentLinkedQueue<b> f = new ConcurrentLinkedQueue<>();
    public enum a_2 { NOT_LOADED, LOADING, SUCCESS, ERROR }

    public static final String b = "p_2";
    public static boolean g;
    public static final Map<String, o_2> d = new ConcurrentHashMap<>();
    public static final AtomicReference<a_2> e = new AtomicReference<>(a_2.NOT_LOADED);
    public static final Loader a = new Loader();

    public static final class Loader {
        // Tells waiting listeners the load ended
        public void e() {
            c();
        }
    }

    // App settings from the server: none here (no network)
    public static JSONObject a() {
        return new JSONObject();
    }

    // Parses and keeps the settings of an app id
    public static o_2 d(String applicationId, JSONObject settings) {
        o_2 parsed = new o_2();
        parsed.j = settings.optString("sdk_update_message", null);
        d.put(applicationId, parsed);
        return parsed;
    }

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
