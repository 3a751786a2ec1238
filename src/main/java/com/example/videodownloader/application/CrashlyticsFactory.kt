/*
 * Supplies Koin with the Crashlytics component held by the default FirebaseApp.
 */
package com.example.videodownloader.application

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.definition.Definition

/**
 * Throws NullPointerException, not a null result, when that app has no Crashlytics component.
 */
val CrashlyticsFactory : Definition<FirebaseCrashlytics> = {
    FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
