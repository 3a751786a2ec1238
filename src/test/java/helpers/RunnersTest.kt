/*
 * Exercises runner classes, each built with a selector code and its arguments so that run performs
 * one chosen action. The actions are: setting the browser's URL, forwarding strict-mode
 * violations, posting to a dispatch queue, delivering a retrofit failure, requeuing failed events,
 * counting down, and handing out a provider once. The last test drives the ad manager's splash
 * flow through its shared flags and checks that the loading dialog is dismissed on every path.
 * Koin is stopped after each test.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package helpers

import admob.AdmobManager
import admodel.AdError2
import ads.DelayedTask
import ads2.AdEventListener
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import app.browser.BrowserFragment
import app.dispatch.CallbackRunner
import app.dispatch.TaskRunner
import com.applovin.exoplayer2.b.f0_2
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import components.OnceProvider
import inject.Provider
import ondevice.OnDeviceEventSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import relay.Relay
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RunnersTest {
    /**
     * One manager serves the whole splash test, and its flags carry state from one path to the
     * next.
     */
    private val manager = AdmobManager()

    @After fun stop() = stopKoin()

    /**
     * Runs everything queued on the main looper now, which is how posted work and ad-load
     * callbacks get delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun urlBarBranchesSetTheUrlBoxAndCurrentUrl() {
        BrowserFragment.pendingUrl = "about:blank"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BrowserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val urlBox = fragment.requireView().findViewById<TextView>(R.id.urlBox)
        // Three runner classes, each with its own selector, must all write the URL into both the
        // box and the shared current-URL field.
        for ((url, runner) in listOf(
            "https://a.test/" to TaskRunner(fragment, "https://a.test/", 5),
            "https://b.test/" to CallbackRunner(7, fragment, "https://b.test/"),
            "https://c.test/" to f0_2(2, fragment, "https://c.test/")
        )) {
            runner.run()
            assertEquals(url, urlBox.text.toString())
            assertEquals(url, BrowserFragment.currentUrl)
        }
    }

    @Test fun runnerSelectorsGiveTheirResults() {
        val seen = mutableListOf<Any>()
        val violation = object : Violation(androidx.fragment.app.Fragment(), "test") {}
        val policy = FragmentStrictMode.Policy.Builder().penaltyListener(object : FragmentStrictMode.OnViolationListener {
            override fun onViolation(violation: Violation) { seen += violation }
        }).build()
        // Selector 0 on CallbackRunner hands the violation to the policy's listener, while
        // selector 0 on TaskRunner throws it. The same object is expected either way.
        CallbackRunner(0, policy, violation).run()
        assertSame(violation, seen.single())
        try {
            TaskRunner(0, "Fragment", violation).run()
            fail()
        } catch (e: Violation) {
            assertSame(violation, e)
        }

        // The queue is resumed first, and the flag is checked only after the main looper is idled,
        // where the queued runnable is expected to have run.
        val queue = DispatchQueue().apply { resume() }
        var ran = false
        CallbackRunner(1, queue, Runnable { ran = true }).run()
        idle()
        assertTrue(ran)

        val call = retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(Api::class.java).get()
        val failure = IOException("offline")
        val failed = mutableListOf<Any>()
        // Selector 9 delivers the given failure through onFailure along with the same call. A call
        // to onResponse fails the test.
        DelayedTask(call, object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) = fail()
            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) { failed += call; failed += t }
        }, 9, failure).run()
        assertEquals(listOf<Any>(call, failure), failed)

        val relay = Relay()
        CallbackRunner(13, Relay.Entry("one", 2), relay).run()
        assertEquals(listOf("one", 2), listOf(relay.lastFirst, relay.lastSecond))

        OnDeviceEventSender.instance.sent.clear()
        CallbackRunner(8, "app-id", com.facebook.appevents.c_2()).run()
        assertEquals(listOf("app-id"), OnDeviceEventSender.instance.sent)

        val observer = NetworkTypeObserver.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        var type = -1
        TaskRunner(10, observer, NetworkTypeObserver.Listener { type = it }).run()
        assertEquals(observer.networkType, type)

        val handled = mutableListOf<events.Event>()
        val event = events.Event()
        // A map entry pairs a handler with a value, and selector 99 gives the event to the entry's
        // key.
        TaskRunner(99, mapOf(events.EventHandler { handled += it } to Unit).entries.single(), event).run()
        assertSame(event, handled.single())
    }

    @Test fun failedEventsAreRequeuedFiveTimesThenDropped() {
        // The pending list is shared. It is emptied and seeded with a newer event, and the retry
        // count starts at 0.
        val pending = retry.EventRetryBuffer.pendingEvents().apply { clear(); add("newer") }
        retry.EventRetryBuffer.retryCount = 0
        // A 400 drops the failed batch, while the 503 below puts it back ahead of the newer event.
        f0_2(6, 400, listOf("failed")).run()
        assertEquals(listOf("newer"), pending)
        f0_2(6, 503, listOf("failed")).run()
        assertEquals(listOf("failed", "newer"), pending)
        // With the count already at 5, a further 503 clears the whole list, the newer event
        // included, and resets the count to 0.
        retry.EventRetryBuffer.retryCount = 5
        f0_2(6, 503, listOf("again")).run()
        assertTrue(pending.isEmpty())
        assertEquals(0, retry.EventRetryBuffer.retryCount)
    }

    @Test fun countdownRunsItsActionOnlyWhenTheCountReachesZero() {
        val task = tasks.CountdownTask().apply { remaining = 2 }
        var runs = 0
        // Starting from 2, the first run leaves the action unrun and the second runs it once. A
        // third run adds nothing.
        val step = f0_2(10, task, Runnable { runs++ })
        step.run()
        assertEquals(0, runs)
        step.run()
        assertEquals(1, runs)
        step.run()
        assertEquals(1, runs)
    }

    @Test fun onceProviderTakesOneProviderAndHandsItToThePendingHandler() {
        val handed = mutableListOf<Provider<*>>()
        val holder = OnceProvider { handed += it }
        val provider = Provider { "value" }
        // The first provider becomes the delegate and goes to the waiting handler, which is then
        // cleared.
        TaskRunner(12, holder, provider).run()
        assertSame(provider, handed.single())
        assertSame(provider, holder.delegate)
        assertNull(holder.handler)
        try {
            // A second provider is refused with IllegalStateException, and the first stays in
            // place.
            TaskRunner(12, holder, Provider { "other" }).run()
            fail()
        } catch (e: IllegalStateException) {
            assertSame(provider, holder.delegate)
        }
    }

    interface Api {
        @retrofit2.http.GET("x") fun get(): retrofit2.Call<okhttp3.ResponseBody>
    }

    private class Listener : AdEventListener() {
        var completed = 0
        var showFailed: AdError2? = null
        override fun onAdCompleted() { completed++ }
        override fun onAdShowFailed(error: AdError2?) { showFailed = error }
    }

    /**
     * Marks a show as pending and shows a dialog registered as the manager's loading dialog, which
     * is the state every splash path starts from.
     */
    private fun splash(activity: AppCompatActivity): Dialog {
        manager.showPending = true
        return Dialog(activity).also { it.show(); manager.loadingDialog = it }
    }

    @Test fun splashLoadingDialogIsDismissedOnEveryPath() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()

        // With an interstitial: the next action comes first and the dialog goes 1.5 s later.
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) { manager.splashInterstitial = ad }
        })
        idle()
        val ad = manager.splashInterstitial!!
        manager.nextActionBeforeShow = true
        val listener = Listener()
        var dialog = splash(activity)
        // Selector 1 shows the interstitial once and clears showPending, yet the dialog stays
        // until the looper is advanced by 1500 ms.
        DelayedTask(manager, activity, 1, listener).run()
        assertEquals(1, ad.showCount)
        assertEquals(1, listener.completed)
        assertFalse(manager.showPending)
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)

        // The priority-3 show after a failure: with no ad the splash completes at once; an interstitial is shown and
        // its close takes the dialog away.
        manager.showPending = false
        manager.splashInterstitial = null
        DelayedTask(manager, activity, 0, listener).run()
        assertEquals(2, listener.completed)
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) { manager.splashInterstitial = ad }
        })
        idle()
        dialog = splash(activity)
        manager.showPending = false
        DelayedTask(manager, activity, 0, listener).run()
        // Here the dialog must be gone right after the run, with no looper advance.
        assertFalse(dialog.isShowing)
        assertEquals(3, listener.completed)

        // The show fails while the activity is in the background.
        manager.splashInterstitial = null
        // Pausing puts the activity in the background. Selector 1 must then report a show failure,
        // close the dialog and clear showPending.
        controller.pause()
        dialog = splash(activity)
        DelayedTask(manager, activity, 1, listener).run()
        assertFalse(dialog.isShowing)
        assertFalse(manager.showPending)
        assertEquals(" show fail in background after show loading ad", listener.showFailed!!.message)
    }
}
