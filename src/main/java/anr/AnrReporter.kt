/*
 * Checks the error-state process list for a not-responding entry of this app and, for each new
 * one, serializes the main thread's stack as a JSON string array. It passes that string with the
 * process's short message to c_2(...).c(). start schedules sendQueue on one scheduler thread, and
 * lastStack carries state between polls.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import d3.c_2
import d3.f
import crash.guard.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import u2.b

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    /**
     * Each process entry's uid is compared with this, so only this app's entries count.
     */
    private val appUid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * The last stack that passed every check; an identical stack on a later poll is skipped, so a
     * hang that stays on the same frames is reported once.
     */
    private var lastStack = ""
    private val sendQueue = b(2)

    /** Starts the ANR check: sendQueue runs reportAnr every half second on the scheduler. */
    @JvmStatic
    fun start() {
        // No initial delay, and with a fixed delay each run waits 500 ms after the previous one
        // ends, so runs never overlap on the single thread.
        scheduler.scheduleWithFixedDelay(sendQueue, 0, 500, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    @VisibleForTesting
    fun reportAnr(activityManager: ActivityManager) {
        if (CrashShield.isQuarantined(AnrReporter::class.java)) return
        try {
            // A null list ends the poll without work.
            val processes = activityManager.processesInErrorState ?: return
            for (process in processes) {
                // condition 2 is NOT_RESPONDING
                if (process.condition != 2 || process.uid != appUid) continue
                val mainThread = Looper.getMainLooper().thread
                val stack = mainThread.stackTrace
                val stackStr = JSONArray().apply {
                    for (element in stack) {
                        put(element.toString())
                    }
                }.toString()
                if (stackStr == lastStack) continue
                if (!f.d(mainThread)) continue
                // Updated only after f.d accepts the thread, so a rejected stack is checked again
                // on the next poll.
                lastStack = stackStr
                c_2(process.shortMsg, stackStr).c()
            }
        } catch (t: Throwable) {
            // Any throwable goes to CrashShield.report instead of reaching the caller.
            CrashShield.report(AnrReporter::class.java, t)
        }
    }
}
