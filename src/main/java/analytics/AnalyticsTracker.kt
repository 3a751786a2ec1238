package analytics

import android.app.Application
import app.dialog.PreferenceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import logging.EventLogger

/**
 * The analytics repository the view models share; events go to Firebase through the logger.
 */
class AnalyticsTracker(
    val firebaseAnalytics: FirebaseAnalytics,
    val eventLogger: EventLogger,
    val application: Application,
    val preferences: PreferenceHelper
)
