/*
 * Routes Koin's own log messages to Android's Log under the tag [Koin], with the threshold fixed
 * at ERROR.
 */
package logging

import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import android.util.Log

class KoinLogger : Logger(Level.ERROR) {

    override fun display(level: Level, msg: String) {
        // Logs only levels ordered at or after this.level, which the constructor sets from Level.ERROR.
        if (this.level.compareTo(level) <= 0) {
            // With this.level at ERROR, ordinals 0 and 1 (debug and info) fail the check above, so
            // in practice only the else branch logs.
            when (level.ordinal) {
                0 -> Log.d("[Koin]", msg)
                1 -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
