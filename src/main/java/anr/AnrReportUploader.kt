/*
 * Lists report files, keeps entries whose b() check passes, sorts them with m_2(1) and hands at
 * most five, plus the full sorted list wrapped in d_2, to f.f under the key "anr_reports". The
 * public start method runs this upload once, then starts AnrReporter.
 */
package anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.applovin.impl.mediation.m_2
import com.facebook.internal.d0_2
import d3.c_2
import d3.e_2
import d3.f
import crash.guard.CrashShield
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import o2.d_2
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    /**
     * Set by the first start call and never cleared, so every later call returns at once.
     */
    private val isSending = AtomicBoolean(false)

    /** Once per process: uploads the reports earlier runs saved, then starts the ANR check. */
    @JvmStatic
    fun start() {
        if (isSending.getAndSet(true)) return
        sendCachedReports()
        AnrReporter.start()
    }

    @JvmStatic
    @VisibleForTesting
    fun sendCachedReports() {
        if (CrashShield.isQuarantined(AnrReportUploader::class.java)) return
        try {
            if (d0_2.x()) return
            // A null listing becomes an empty array, so f.f is still called, with an empty
            // JSONArray.
            val reportFiles = f.b()?.listFiles(e_2()) ?: arrayOf()
            val validReports = reportFiles.map { c_2(it) }.filter { it.b() }
            val results = validReports.sortedWith(m_2(1))
            val reportsJson = JSONArray()
            // Caps the array at five: with eight valid reports only results[0] to results[4] are
            // put.
            for (i in 0 until min(results.size, 5)) reportsJson.put(results[i])
            f.f("anr_reports", reportsJson, d_2(results, 2))
        } catch (t: Throwable) {
            CrashShield.report(AnrReportUploader::class.java, t)
        }
    }
}
