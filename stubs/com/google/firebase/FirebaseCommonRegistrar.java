// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase, not served)
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    // A value safe for a version tag
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
