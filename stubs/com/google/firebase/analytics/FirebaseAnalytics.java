/* Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events are only logged, nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** logEvent(name, params), under the obfuscated name and argument order the app calls. */
    public void a(Bundle params, String name) {
        // Only writes to Logcat; no event reaches Analytics, unlike Firebase's logEvent.
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
