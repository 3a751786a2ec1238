/*
 * Packs one deferred call into a Runnable: a caller builds a CallbackRunner from an integer tag
 * and two untyped arguments, hands it to a queue or executor, and run() casts the arguments to the
 * types that tag expects and makes a single call. Tags 0 to 14 each have their own branch, and any
 * other value falls to the video-error branch. The tag and arguments are vals set at construction,
 * so an instance performs the same call each time it runs. A mismatched tag and argument pair is
 * not caught when the runner is built; it fails with a cast exception only when run() executes.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Activity
import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import kotlin.coroutines.EmptyCoroutineContext

import app.browser.BrowserFragment

import com.applovin.exoplayer2.b.g_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.m.o_2
import com.facebook.appevents.c_2
import com.facebook.internal.p_2

import admob.AdmobManager

import crash.guard.CrashShield

import audio.AudioRendererListener

import ondevice.OnDeviceEventSender as EventServiceWrapper
import ondevice.OnDeviceInstallManager as EventProcessor

import relay.Relay

import video.VideoRendererListener

import suggestions.ButtonClickTracker

import com.applovin.exoplayer2.c.e_2 as RenderStats

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Runs one of several deferred callbacks; [tag] selects which one and what
 * [first] and [second] hold.
 */
class CallbackRunner(val tag: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        // Every branch casts first and second to the types its tag expects, so a wrong type, or
        // null cast to a non-null type, throws at run time instead of being skipped.
        when (tag) {
            // 0 and 1 are library-internal: the policy's listener and the dispatch queue are internal to fragment and lifecycle.
            0 -> (first as FragmentStrictMode.Policy).listener?.onViolation(second as Violation)
            1 -> (first as DispatchQueue).dispatchAndEnqueue(EmptyCoroutineContext, second as Runnable)
            // Tags 2 and 3 differ only in how the second argument is typed, and tag 2 needs its
            // Context to be an Activity or the cast throws. In both, the dialog is dismissed only
            // while it is showing and the activity is not destroyed.
            2 -> {
                val holder = first as AdmobManager
                val context = second as Context
                val dialog = holder.loadingDialog
                if (dialog != null && dialog.isShowing && !(context as Activity).isDestroyed) holder.loadingDialog?.dismiss()
            }
            3 -> {
                val holder = first as AdmobManager
                val activity = second as AppCompatActivity
                val dialog = holder.loadingDialog
                if (dialog != null && dialog.isShowing && !activity.isDestroyed) holder.loadingDialog?.dismiss()
            }
            4 -> g_2.a_2.d(first as g_2.a_2, second as Exception)
            5 -> n_2.a_2.h(first as n_2.a_2, second as o_2)
            6 -> n_2.a_2.a(first as n_2.a_2, second as Exception)
            7 -> {
                val fragment = first as BrowserFragment
                val text = second as String
                // If the url box is not found, setting the text is skipped but currentUrl is still
                // updated.
                val view = fragment.findCachedView(R.id.urlBox) as TextView?
                view?.text = text
                BrowserFragment.currentUrl = text
            }
            8 -> {
                val applicationId = first as String
                val event = second as c_2
                // Each stage is skipped while CrashShield marks its class as crashing. Any
                // throwable is handed to CrashShield for that class instead of propagating.
                if (!CrashShield.isQuarantined(EventProcessor::class.java)) {
                    try {
                        // A failure while building the list, or in the inner quarantine check,
                        // reaches the outer catch and is reported under EventProcessor. Send
                        // failures are reported under EventServiceWrapper.
                        val events = listOf(event)
                        if (!CrashShield.isQuarantined(EventServiceWrapper::class.java)) {
                            try {
                                EventServiceWrapper.instance.sendEvents(EventServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (t: Throwable) {
                                CrashShield.report(EventServiceWrapper::class.java, t)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShield.report(EventProcessor::class.java, t)
                    }
                }
            }
            9 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                // The third argument is always an empty FloatArray.
                ButtonClickTracker.Companion.processResult(queriedEvent, buttonText, FloatArray(0))
            }
            10 -> (first as p_2.b).onSuccess()
            11 -> {
                val callback = first as AudioRendererListener.Dispatcher
                val value = second as String
                callback.listener.onReleased(value)
            }
            12 -> {
                val callback = first as AudioRendererListener.Dispatcher
                val e = second as Exception
                callback.listener.onError(e)
            }
            13 -> {
                // The entry's two fields go to deliver in order, first and then second.
                val pair = first as Relay.Entry
                (second as Relay).deliver(pair.first, pair.second)
            }
            14 -> {
                val callback = first as VideoRendererListener.Dispatcher
                val stats = second as RenderStats
                callback.listener.onStatsReady(stats)
            }
            else -> {
                // Every tag other than 0 to 14, including negative ones, lands here, so an unknown
                // tag still expects a video dispatcher and an Exception.
                val callback = first as VideoRendererListener.Dispatcher
                val e = second as Exception
                callback.listener.onError(e)
            }
        }
    }
}
