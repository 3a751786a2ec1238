/* Stand-in for com.google.firebase.FirebaseApp: the default app, whose components are the Firebase stand-ins. */
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        // Always returns here, unlike Firebase, which throws when the default app was never
        // initialised.
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> component) {
        if (component == FirebaseCrashlytics.class) return (T) FirebaseCrashlytics.getInstance();
        return null;
    }
}
