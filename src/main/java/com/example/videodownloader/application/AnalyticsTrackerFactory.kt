/*
 * Builds the AnalyticsTracker for Koin from four container-resolved dependencies: Firebase
 * Analytics, event logger, Application and preferences.
 */
package com.example.videodownloader.application

import analytics.AnalyticsTracker
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog.PreferenceHelper
import logging.EventLogger
import org.koin.core.definition.Definition

/**
 * Each get call fails if its type is not registered.
 */
val AnalyticsTrackerFactory: Definition<AnalyticsTracker> = {
    AnalyticsTracker(get<FirebaseAnalytics>(), get<EventLogger>(), get<Application>(), get<PreferenceHelper>())
}
