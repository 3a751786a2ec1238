/* Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events are kept in memory, nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** logEvent(name, params), under the obfuscated name and argument order the app calls. */
    public void a(Bundle params, String name) {
        events.add(name);
    }
}
