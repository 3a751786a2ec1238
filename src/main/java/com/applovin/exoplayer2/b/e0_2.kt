/*
 * Carries a kind code and three untyped arguments, and on run() casts them to the types that kind
 * needs before doing one deferred task. The tasks are forwarding to one of three static helpers,
 * recording a one-time install ping, or telling an audio listener about an input format change. It
 * holds no state beyond its constructor fields.
 */
package com.applovin.exoplayer2.b

import android.content.Context
import audio.AudioRendererListener
import decoder.DecoderReuseInfo
import crash.guard.CrashShield
import ondevice.OnDeviceEventSender
import ondevice.OnDeviceInstallManager
import player.TrackFormat

// Runs one of several deferred tasks, selected by kind.
class e0_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val kind: Int,
    @JvmField val f: Any?
) : Runnable {
    /**
     * d, e and f are cast in each branch, so callers must pass the types that value of kind expects.
     * Any kind above 3 falls through to the format-change branch.
     */
    override fun run() {
        // Kinds 0 to 2 hand the three cast values unchanged to static methods. Negative kinds also
        // reach the else branch.
        when (kind) {
            0 -> g_2.a_2.f((d as g_2.a_2), (e as com.applovin.exoplayer2.v_2), (f as com.applovin.exoplayer2.c.h_2))
            1 -> com.applovin.exoplayer2.d.g_2.a_2.a((d as com.applovin.exoplayer2.d.g_2.a_2), (e as com.applovin.exoplayer2.d.g_2), (f as Exception))
            2 -> com.applovin.exoplayer2.m.n_2.a_2.c((d as com.applovin.exoplayer2.m.n_2.a_2), (e as com.applovin.exoplayer2.v_2), (f as com.applovin.exoplayer2.c.h_2))

            3 -> {
                val context = d as Context
                val preferencesName = e as String
                val applicationId = f as String
                // When OnDeviceInstallManager is quarantined the whole ping is skipped. Any
                // throwable from the preferences lookup or write is reported against that class
                // instead of being thrown.
                if (!CrashShield.isQuarantined(OnDeviceInstallManager::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences(
                            preferencesName, Context.MODE_PRIVATE
                        )
                        // The key is per application: applicationId 123 gives pingForOnDevice123.
                        // A stored value of 0, the default when the key is absent, means no ping
                        // has been recorded.
                        val pingKey = "pingForOnDevice$applicationId"
                        val lastPing = sharedPreferences.getLong(pingKey, 0)
                        if (lastPing == 0L) {
                            if (!CrashShield.isQuarantined(OnDeviceEventSender::class.java)) {
                                try {
                                    OnDeviceEventSender.instance.sendEvents(
                                        OnDeviceEventSender.EventType.MOBILE_APP_INSTALL,
                                        applicationId, emptyList<Any>()
                                    )
                                } catch (ex: Throwable) {
                                    CrashShield.report(OnDeviceEventSender::class.java, ex)
                                }
                            }
                            // The timestamp is written even when sendEvents threw or the sender is
                            // quarantined, because that failure is caught above. After this, later
                            // runs for the same id send nothing. apply() persists asynchronously.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (ex: Throwable) {
                        CrashShield.report(OnDeviceInstallManager::class.java, ex)
                    }
                }
            }
            else -> {
                val dispatcher = d as AudioRendererListener.Dispatcher
                val format = e as TrackFormat
                val evaluation = f as DecoderReuseInfo
                val listener = dispatcher.listener
                // The listener is told the format is changing before it receives the new format
                // and the decoder reuse info.
                listener.onInputFormatChanging()
                listener.onInputFormatChanged(format, evaluation)
            }
        }
    }
}
