/*
 * Exercises task classes built with an integer selector code, whose run, apply or other calls pick
 * one behaviour by that code. They are checked against cursors, bundles, listeners and shared
 * process state. Several cases touch global flags, the enabled feature set, the default
 * uncaught-exception handler and a list of sent requests. So each test starts from a cleared
 * state, switches on only what its case needs, and gets the captured originals back afterwards.
 */
package helpers

import android.content.Context
import android.database.MatrixCursor
import android.os.Bundle
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.CacheTaskDispatcher
import androidx.constraintlayout.core.state.TaskDispatcher
import org.robolectric.RuntimeEnvironment
import audio.AudioRendererListener
import com.applovin.exoplayer2.b.e0_2
import com.facebook.internal.l_2
import com.skydoves.powermenu.f
import decoder.DecoderReuseInfo
import ondevice.OnDeviceEventSender
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.TrackFormat
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchersTest {
    /**
     * JUnit builds a fresh instance for each test, so these capture the process state each test
     * finds, before reset clears it.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val previousLogging = o2.l0_2.enabled
    private val previousFeatures = l_2.enabled.toSet()

    // An app's start turns app events and the report features on: these tests switch on what each needs.
    @Before
    fun reset() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        f3.a_2.c = null
        o2.l0_2.enabled = false
        l_2.enabled.clear()
        o2.u_2.sent.clear()
        crash.guard.CrashShield.enabled = false
    }

    @After
    fun restore() {
        // reset clears everything and puts the handler back. Only the logging flag and the feature
        // set then need their captured values returned.
        reset()
        o2.l0_2.enabled = previousLogging
        l_2.enabled.addAll(previousFeatures)
    }

    private fun blobs(vararg rows: ByteArray) = MatrixCursor(arrayOf("bytes")).apply { rows.forEach { addRow(arrayOf<Any>(it)) } }

    @Test
    fun dispatcherSelectorsGiveTheirResults() {
        // Code 0 interpolates like the accelerate easing, and code 1 must give a different value
        // at the same point.
        assertEquals(Easing.getInterpolator("accelerate").get(0.3).toFloat(), TaskDispatcher(0).getInterpolation(0.3f), 1e-6f)
        assertNotEquals(TaskDispatcher(0).getInterpolation(0.3f), TaskDispatcher(1).getInterpolation(0.3f))
        // Code 18 reads the first row's long, and an empty cursor gives 0 instead of failing.
        assertEquals(7L, TaskDispatcher(18).apply(MatrixCursor(arrayOf("n")).apply { addRow(arrayOf<Any>(7L)) }))
        assertEquals(0L, TaskDispatcher(18).apply(MatrixCursor(arrayOf("n"))))
        // Code 20 joins the blobs of every row in order, so rows 1,2,3 and 4,5 give 1,2,3,4,5.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), TaskDispatcher(20).apply(blobs(byteArrayOf(1, 2, 3), byteArrayOf(4, 5))) as ByteArray)
        // Code 19 turns each row of id, name, priority and extras into one transport context. One
        // row gives a one-element list whose extras are expected to be the bytes 1 and 2.
        val ctx = TaskDispatcher(19).apply(MatrixCursor(arrayOf("id", "name", "priority", "extras")).apply {
            addRow(arrayOf<Any?>(1, "cct", 2, "AQI="))
        }) as List<*>
        val built = ctx.single() as eventruntime.TransportContext
        assertEquals("cct", built.backendName())
        assertArrayEquals(byteArrayOf(1, 2), built.extras())
        // evaluate takes a count and four character codes. These cases show which sequences code 0
        // accepts and which it rejects.
        assertTrue(TaskDispatcher(0).evaluate(3, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        assertTrue(TaskDispatcher(0).evaluate(2, 'M'.code, 'L'.code, 'L'.code, 0))
        assertFalse(TaskDispatcher(0).evaluate(3, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        assertTrue(TaskDispatcher(3).fromBundle(Bundle()) is com.applovin.exoplayer2.ak)
        assertTrue(TaskDispatcher(7).createExtractors().single() is com.applovin.exoplayer2.e.e.d_2)
        assertTrue(CacheTaskDispatcher(7).fromBundle(Bundle()) is com.applovin.exoplayer2.b.d_2)
        val twoRows = MatrixCursor(arrayOf("x")).apply { addRow(arrayOf<Any>(1)); addRow(arrayOf<Any>(2)) }
        // Code 4 reports whether the cursor has any row, and it leaves the cursor before the first
        // row, at position -1.
        assertEquals(true, CacheTaskDispatcher(4).apply(twoRows))
        assertEquals(-1, twoRows.position)
        assertEquals(false, CacheTaskDispatcher(4).apply(MatrixCursor(arrayOf("x"))))
    }

    @Test
    fun cloudbridgeSettingsAreFetchedUnderTheAppId() {
        TaskDispatcher(15).f(true)
        // The request path begins with the app id, which is 0 here.
        assertEquals("0/cloudbridge_settings", o2.u_2.sent.single().path)
    }

    @Test
    fun instrumentationStartsOnlyTheEnabledReportFeatures() {
        o2.l0_2.enabled = true
        l_2.enabled.add(l_2.b.AnrReport)
        TaskDispatcher(13).f(true)
        // Only the ANR feature (once a process, so an app's start may have run it already): no crash handler, no shield
        assertEquals(null, f3.a_2.c)
        assertFalse(crash.guard.CrashShield.enabled)
    }

    @Test
    fun crashReportFeatureInstallsHandlerOnceAndSendsValidShieldReports() {
        o2.l0_2.enabled = true
        l_2.enabled.addAll(listOf(l_2.b.CrashShield, l_2.b.ThreadCheck))
        // One real shield report is saved, alongside a shield-named file holding only {} and an
        // unrelated file. Only the real report's text is expected in the sent body.
        val dir = d3.f.b()!!
        d3.c_2(IllegalStateException("shielded"), d3.c_2.a_2.CrashShield).c()
        File(dir, "shield_log_2.json").writeText("{}")
        File(dir, "other.json").writeText("{}")
        TaskDispatcher(17).f(true)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertEquals(f3.a_2.c, handler)
        assertEquals(listOf("0/instruments"), o2.u_2.sent.map { it.path })
        assertTrue(o2.u_2.sent.single().body!!.getString("crash_shield").contains("shielded"))
        assertTrue(crash.guard.CrashShield.enabled && d3.b.a && i3.a_2.enabled)
        // A second run must leave the same handler in place, so the handler is installed only
        // once.
        TaskDispatcher(17).f(true)
        assertEquals(handler, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun installEventIsSentOnceAndThePingStored() {
        val ctx = RuntimeEnvironment.getApplication()
        val before = OnDeviceEventSender.instance.sent.size
        // The second run with the same app id sends nothing more. Comparing only the sends made
        // after the captured size keeps earlier sends out of the check.
        e0_2(ctx, "attribution", 3, "app1").run()
        e0_2(ctx, "attribution", 3, "app1").run()
        assertEquals(listOf("app1"), OnDeviceEventSender.instance.sent.drop(before))
        // The stored key is the fixed prefix plus the app id, and its stored value must be
        // positive.
        assertTrue(ctx.getSharedPreferences("attribution", 0).getLong("pingForOnDevice" + "app1", 0) > 0)
    }

    @Test
    fun formatChangingIsReportedBeforeFormatChanged() {
        val calls = ArrayList<String>()
        val listener = object : AudioRendererListener {
            override fun onInputFormatChanging() { calls.add("changing") }
            override fun onInputFormatChanged(format: TrackFormat, evaluation: DecoderReuseInfo) { calls.add("changed") }
        }
        // Code 4 forwards one format change as two listener calls, with the changing notice
        // strictly before the changed one.
        e0_2(AudioRendererListener.Dispatcher(listener), TrackFormat(), 4, DecoderReuseInfo()).run()
        assertEquals(listOf("changing", "changed"), calls)
    }

    @Test
    fun loginResultCompletesWithValuesOrOnlyWithTheError() {
        val calls = ArrayList<Pair<Bundle?, Throwable?>>()
        // When fail is set, u throws. The runner must then complete with the error and with null
        // values.
        class Handler(val fail: Boolean) : com.facebook.login.b() {
            override fun u(values: Bundle, request: com.facebook.login.p_2.d_2) {
                if (fail) throw fbcore.SdkException("denied")
            }
            override fun z(request: com.facebook.login.p_2.d_2, values: Bundle?, error: fbcore.SdkException?) {
                calls.add(values to error)
            }
        }
        val values = Bundle()
        ads.DeferredRunnable(Handler(false), com.facebook.login.p_2.d_2(), 3, values).run()
        ads.DeferredRunnable(Handler(true), com.facebook.login.p_2.d_2(), 3, values).run()
        assertEquals(values to null, calls[0])
        assertEquals(null, calls[1].first)
        assertEquals("denied", calls[1].second!!.message)
        assertEquals(2, calls.size)
    }

    @Test
    fun centredMenuShowRunsTheFollowUpWithoutBackground() {
        val menu = com.skydoves.powermenu.PowerMenu.Builder(RuntimeEnvironment.getApplication()).setShowBackground(false).build()
        var ran = false
        ads.DeferredRunnable(menu, android.view.View(RuntimeEnvironment.getApplication()), 5, Runnable { ran = true }).run()
        assertTrue(ran)
        assertFalse(menu.f.isShowing)
    }

    @Test
    fun savedSessionIsRestoredOnlyWhenComplete() {
        val application = RuntimeEnvironment.getApplication()
        o2.r_2.context = application
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(application)
        // Only the start and end times are stored first, and without a session id the restore must
        // leave the current session null.
        prefs.edit().putLong("com.facebook.appevents.SessionInfo.sessionStartTime", 10)
            .putLong("com.facebook.appevents.SessionInfo.sessionEndTime", 20).commit()
        app.ui.AnalyticsTask(5).run()
        assertEquals(null, w2.d_2.g)
        val id = java.util.UUID.randomUUID()
        prefs.edit().putString("com.facebook.appevents.SessionInfo.sessionId", id.toString())
            .putInt("com.facebook.appevents.SessionInfo.interruptionCount", 3)
            .putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", "com.caller").commit()
        app.ui.AnalyticsTask(5).run()
        val session = w2.d_2.g!!
        // Every stored field comes back: start 10, end 20, interruption count 3, the id and the
        // calling package.
        assertEquals(listOf<Any>(10L, 20L, 3), listOf<Any>(session.a, session.b, session.d))
        assertEquals(id, session.c)
        assertEquals("com.caller", session.f.a)
        w2.d_2.g = null
        o2.r_2.context = null
    }

    @Test
    fun settingsListenersHearTrueAndTheRunningFlagIsClearedAfterAFailure() {
        val heard = ArrayList<Boolean>()
        com.facebook.internal.v_2.c.add(com.facebook.internal.v_2.a_2 { heard.add(it) })
        com.facebook.internal.v_2.c.add(com.facebook.internal.v_2.a_2 { throw IllegalStateException() })
        // The running flag is set first. Code 6 must give every listener true, carry on past the
        // one that throws, and clear the flag afterwards.
        com.facebook.internal.v_2.d.set(true)
        app.ui.AnalyticsTask(6).run()
        assertEquals(listOf(true), heard)
        assertFalse(com.facebook.internal.v_2.d.get())
        // The listener list is shared, so the listeners are removed to keep them from firing in
        // other tests.
        com.facebook.internal.v_2.c.clear()
    }
}
