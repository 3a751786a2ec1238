/*
 * Runs one of several fixed background jobs, picked by taskId, whenever an executor calls run().
 * Most branches wrap their work in a CrashShield check and report any throwable to
 * CrashShield.report, so failures there do not leave run(). Branch 3 clears and reloads the p2.c_2
 * collection from fetched settings JSON. Branch 5 rebuilds session info from default
 * SharedPreferences only while w2.d_2.g is still unset.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * taskId is fixed at construction, so every call to run() on one instance repeats the same branch.
 */
class AnalyticsTask(
    val taskId: Int,
) : Runnable {
    override fun run() {
        // Ids 0 through 6 each select their own branch; any other value falls to else.
        when (taskId) {
            0 -> {
                AdManger.initialState
            }

            1 -> {
                com.facebook.appevents.g_2.a
                // The block runs only when this check returns false. Anything thrown goes to
                // crash.guard.CrashShield.report and never leaves run().
                if (!crash.guard.CrashShield.isQuarantined(com.facebook.appevents.g_2::class.java)) {
                    try {
                        com.facebook.appevents.g_2.e = null
                        com.facebook.appevents.k_2.c
                        // Any result other than j_2.EXPLICIT_ONLY leads to the g_2.d call with
                        // n_2.TIMER.
                        if (com.facebook.appevents.k_2.a_2.b() !== com.facebook.appevents.j_2.EXPLICIT_ONLY) {
                            com.facebook.appevents.g_2.d(com.facebook.appevents.n_2.TIMER)
                        }
                    } catch (throwable: Throwable) {
                        crash.guard.CrashShield.report(com.facebook.appevents.g_2::class.java, throwable)
                    }
                }
            }

            2 -> {
                // The set removes duplicate app ids, so p_2.f runs once per distinct id; events
                // with ids "A", "A", "B" give two calls.
                val appIds = HashSet<String>()
                // Stays null when the class is quarantined or e() throws; orEmpty() then makes
                // both loops run zero times.
                var persistedEvents: Set<com.facebook.appevents.a_2>? = null
                com.facebook.appevents.g_2.a
                if (!crash.guard.CrashShield.isQuarantined(com.facebook.appevents.g_2::class.java)) {
                    try {
                        persistedEvents = com.facebook.appevents.g_2.c.e()
                    } catch (throwable: Throwable) {
                        crash.guard.CrashShield.report(com.facebook.appevents.g_2::class.java, throwable)
                    }
                }
                for (event in persistedEvents.orEmpty()) {
                    appIds.add(event.c)
                }
                for (appId in appIds) {
                    com.facebook.internal.p_2.f(appId, true)
                }
            }

            3 -> {
                p2.a_2.a
                if (!crash.guard.CrashShield.isQuarantined(p2.a_2::class.java)) {
                    try {
                        // The context may be null and is passed to a_3.a unchanged.
                        val context: Context? = o2.r_2.a()
                        com.facebook.internal.a_2.f
                        val storedInfo = com.facebook.internal.a_2.a_3.a(context)
                        // Work goes on only when nothing is stored or the stored e flag is false;
                        // otherwise b is not set either.
                        if (storedInfo == null || !storedInfo.e) {
                            val instance = p2.a_2.a
                            // This inner guard checks and reports against the instance, while the
                            // outer one uses the class.
                            if (!crash.guard.CrashShield.isQuarantined(instance)) {
                                try {
                                    com.facebook.internal.p_2.a
                                    com.facebook.internal.p_2.f(
                                        o2.r_2.b(),
                                        false
                                    )?.let { settings ->
                                        settings.k?.let { bindingsJson ->
                                            try {
                                                // clear() runs before the JSON is parsed, so
                                                // malformed JSON leaves the collection empty with
                                                // nothing reloaded.
                                                p2.c_2.a().clear()
                                                p2.c_2.a_2.a(JSONObject(bindingsJson))
                                            } catch (jsonException: JSONException) {
                                                // malformed settings are ignored
                                            }
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    crash.guard.CrashShield.report(instance, throwable)
                                }
                            }
                            // Set after the inner attempt whether it succeeded, threw, or was
                            // skipped by quarantine.
                            p2.a_2.b = true
                        }
                    } catch (throwable: Throwable) {
                        crash.guard.CrashShield.report(p2.a_2::class.java, throwable)
                    }
                }
            }

            4 -> {
                u2.e_2.a
                if (!crash.guard.CrashShield.isQuarantined(u2.e_2::class.java)) {
                    try {
                        u2.e_2.a.a()
                    } catch (throwable: Throwable) {
                        crash.guard.CrashShield.report(u2.e_2::class.java, throwable)
                    }
                }
            }

            5 -> {
                var sessionInfo: w2.k_2? = null
                var sourceApplicationInfo: w2.m_2? = null
                var sharedPreferences: SharedPreferences? = null
                // Loading happens only while g is null, so later runs keep the first restored
                // session.
                if (w2.d_2.g == null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                        o2.r_2.a()
                    )
                    val sessionStartTime = sharedPreferences!!.getLong(
                        "com.facebook.appevents.SessionInfo.sessionStartTime",
                        0
                    )
                    val sessionEndTime = sharedPreferences.getLong(
                        "com.facebook.appevents.SessionInfo.sessionEndTime",
                        0
                    )
                    val sessionIdStr = sharedPreferences.getString(
                        "com.facebook.appevents.SessionInfo.sessionId",
                        null
                    )
                    // A zero time or missing id counts as absent; for example, a start time of 0
                    // restores nothing.
                    if (sessionStartTime != 0L
                        && sessionEndTime != 0L
                        && sessionIdStr != null
                    ) {
                        sessionInfo = w2.k_2(sessionStartTime, sessionEndTime)
                        sessionInfo.d = sharedPreferences.getInt(
                            "com.facebook.appevents.SessionInfo.interruptionCount",
                            0
                        )
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                            o2.r_2.a()
                        )
                        // Without the package key, sourceApplicationInfo stays null and f is
                        // assigned null.
                        if (sharedPreferences!!.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingApplicationPackage = sharedPreferences.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null
                            )
                            val openedByApplink = sharedPreferences.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                false
                            )
                            sourceApplicationInfo = w2.m_2(
                                callingApplicationPackage,
                                openedByApplink
                            )
                        }
                        sessionInfo.f = sourceApplicationInfo
                        // e gets the current clock time, not a stored value.
                        sessionInfo.e = System.currentTimeMillis()
                        // UUID.fromString throws on a malformed id; this branch has no CrashShield
                        // guard, so the exception leaves run() and g stays unset.
                        val sessionId = UUID.fromString(sessionIdStr)
                        sessionInfo.c = sessionId
                    }
                    // Null is assigned when any required field was absent, so a later run tries
                    // again.
                    w2.d_2.g = sessionInfo
                }
            }

            6 -> {
                val isCallbackRunning: AtomicBoolean = com.facebook.internal.v_2.d
                if (!crash.guard.CrashShield.isQuarantined(com.facebook.internal.v_2::class.java)) {
                    try {
                        try {
                            // Each listener in c is called with true, in iteration order.
                            for (listener in com.facebook.internal.v_2.c) {
                                listener.a(true)
                            }
                        } finally {
                            // The finally block resets the flag even when a listener throws; the
                            // outer catch then reports the throwable.
                            isCallbackRunning.set(false)
                        }
                    } catch (throwable: Throwable) {
                        crash.guard.CrashShield.report(com.facebook.internal.v_2::class.java, throwable)
                    }
                }
            }

            else -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }
}
