/*
 * Forwards events to Koin-injected FirebaseAnalytics and drops any event whose name is null.
 */
package app.dialog

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.EventLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FirebaseLogger : EventLogger.Destination(), KoinComponent {
    val analytics: FirebaseAnalytics by inject()

    override fun logEvent(name: String?, message: String) {
        val firebaseAnalytics = analytics
        // The bundle holds one entry, keyed by the event name and holding the message.
        if (name != null) {
            firebaseAnalytics.a(Bundle().apply { putString(name, message) }, name)
        }
    }
}
