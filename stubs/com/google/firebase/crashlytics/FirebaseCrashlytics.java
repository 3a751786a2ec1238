/* Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is reported. */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Never throws here, unlike Firebase, where no initialised default app throws.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
