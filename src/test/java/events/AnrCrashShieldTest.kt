/*
 * Tests the ANR reporter and the crash shield through a shadowed ActivityManager whose error-state
 * list the test controls. AnrReporter.reportAnr writes anr_log_ files under cache/instrument, and
 * AnrReportUploader sends them and deletes them. When CrashShield is enabled, a failure inside the
 * reporter is caught and the reporter's class is quarantined, so later checks skip it. The
 * shadow's values are static and are read by the app's own background check as well, so reset()
 * clears them and turns the shield off after each test.
 */
package events

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.Context
import android.os.Looper
import android.os.Process
import org.robolectric.RuntimeEnvironment
import anr.AnrReportUploader
import anr.AnrReporter
import crash.guard.CrashShield
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/** Lets a test say which processes the system lists in an error state. */
@Implements(ActivityManager::class)
class ErrorStateActivityManager : ShadowActivityManager() {
    /**
     * Companion fields are shared by every shadow instance and by every thread, so the test and
     * the background check see the same values.
     */
    companion object {
        var processes: List<ProcessErrorStateInfo>? = null
        var failure: RuntimeException? = null
        /** What the app's own ANR check sees: it runs on its own thread from the app's start. */
        var seenByTheCheck: List<ProcessErrorStateInfo>? = null
    }

    @Implementation
    protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? {
        // Callers off the main looper thread, meaning the app's background check, get only
        // seenByTheCheck and never failure, so the periodic check and the direct calls cannot
        // disturb each other.
        if (Thread.currentThread() != Looper.getMainLooper().thread) return seenByTheCheck
        // A set failure is thrown only to main-thread callers, standing in for a system call that
        // fails.
        failure?.let { throw it }
        return processes
    }
}

// Runs in the app tests use (TestDownloaderApp): its onCreate initialises the SDK core (o2.r_2.l) with this test's
// application, so reports are kept in this test's cache folder, not in the folder of an earlier test's app.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ErrorStateActivityManager::class])
class AnrCrashShieldTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val reportDir = File(app.cacheDir, "instrument")

    /**
     * listFiles returns null while the folder does not exist, and orEmpty turns that into zero
     * reports.
     */
    private fun anrReports() = reportDir.listFiles { _, n -> n.startsWith("anr_log_") }.orEmpty()

    /**
     * The default uid is this process's own, which the reporter accepts; the fixed shortMsg is
     * what the report text is searched for.
     */
    private fun notResponding(uid: Int = Process.myUid()) = ProcessErrorStateInfo().apply {
        condition = ProcessErrorStateInfo.NOT_RESPONDING
        this.uid = uid
        shortMsg = "Input dispatching timed out"
    }

    @After
    fun reset() {
        ErrorStateActivityManager.processes = null
        ErrorStateActivityManager.failure = null
        ErrorStateActivityManager.seenByTheCheck = null
        // Quarantine entries are cleared along with the flag, so no class stays skipped in the
        // next test.
        CrashShield.enabled = false
        CrashShield.crashedObjects.clear()
    }

    @Test
    fun anrReportIsSavedThenUploadedAndRemoved() {
        ErrorStateActivityManager.processes = listOf(notResponding())
        AnrReporter.reportAnr(activityManager)
        // single() requires exactly one report, and the test method's name in the text shows that
        // the report records the calling thread's stack.
        val saved = anrReports().single().readText()
        assertTrue(saved.contains("Input dispatching timed out"))
        assertTrue(saved.contains("anrReportIsSavedThenUploadedAndRemoved"))

        // Uploading removes each cached report, leaving no anr_log_ files.
        AnrReportUploader.sendCachedReports()
        assertEquals(0, anrReports().size)
    }

    @Test
    fun sameStackIsReportedOnceAndOtherAppsAreIgnored() {
        // A uid one above ours is another app, so nothing is written.
        ErrorStateActivityManager.processes = listOf(notResponding(Process.myUid() + 1))
        AnrReporter.reportAnr(activityManager)
        assertEquals(0, anrReports().size)

        ErrorStateActivityManager.processes = listOf(notResponding())
        // Both calls come from the same line and give the same stack, and the second is recognised
        // as a repeat.
        repeat(2) { AnrReporter.reportAnr(activityManager) }
        assertEquals(1, anrReports().size)
    }

    @Test
    fun crashInGuardedBlockQuarantinesTheClassOnceEnabled() {
        CrashShield.enabled = true
        ErrorStateActivityManager.failure = IllegalStateException("binder died")
        // The shadow throws inside reportAnr, the enabled shield catches it without failing the
        // test, and AnrReporter is quarantined.
        AnrReporter.reportAnr(activityManager)
        assertTrue(CrashShield.isQuarantined(AnrReporter::class.java))

        // Quarantined: the check no longer runs, so a real ANR is not reported.
        ErrorStateActivityManager.failure = null
        ErrorStateActivityManager.processes = listOf(notResponding())
        AnrReporter.reportAnr(activityManager)
        assertEquals(0, anrReports().size)
    }

    @Test
    fun appStartTurnsOnTheShieldAndTheAnrCheck() {
        // Each test gets a new application, whose start turns the shield on again after the
        // previous reset.
        assertTrue(CrashShield.enabled)
        ErrorStateActivityManager.seenByTheCheck = listOf(notResponding())
        // The background check runs on its own schedule, so the test polls every 50 ms for up to 5
        // seconds for its report.
        val end = System.currentTimeMillis() + 5000
        while (anrReports().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(anrReports().first().readText().contains("Input dispatching timed out"))
    }

    @Test
    fun crashShieldQuarantinesNothingUntilEnabled() {
        CrashShield.enabled = false
        ErrorStateActivityManager.failure = IllegalStateException("binder died")
        AnrReporter.reportAnr(activityManager)
        // With the shield off, the same failure leaves AnrReporter unquarantined.
        assertFalse(CrashShield.isQuarantined(AnrReporter::class.java))
    }
}
