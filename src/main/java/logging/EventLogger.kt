/*
 * Destination's logEvent does nothing by default. Subclasses override it to send each event, whose
 * name may be null.
 */
package logging

/**
 * The app's event-logging facade (held by AnalyticsTracker). Its destinations are planted through
 * kf.a_2 (the app plants FirebaseLogger at start).
 */
class EventLogger {
    /** One destination of the facade. */
    open class Destination {
        open fun logEvent(name: String?, message: String) {}
    }
}
