package logging

/**
 * Logging facade: events are handed to every planted logger (FirebaseLogger is planted by the app).
 */
class EventLogger {
    private val loggers = mutableListOf<BaseApplication>()

    fun plant(logger: BaseApplication) {
        loggers.add(logger)
    }

    fun logEvent(name: String?, message: String) {
        loggers.forEach { it.logEvent(name, message) }
    }

    /** One destination of the facade. */
    open class BaseApplication {
        open fun logEvent(name: String?, message: String) {}
    }
}
