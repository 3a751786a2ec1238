/*
 * Packs one deferred task into a Runnable: the tag picks a branch, and run() casts first and
 * second to that branch's types and makes the call. A secondary constructor takes the same values
 * in reverse order. Branches range from logging and rethrowing a fragment policy violation to
 * setting a provider only once under a lock and passing an event to a map entry's handler.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import android.widget.TextView

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstaller

import app.browser.BrowserFragment

import components.OnceProvider

import com.applovin.exoplayer2.b.g_2
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.facebook.appevents.a_2
import com.facebook.appevents.h_2
import com.facebook.appevents.s_2

import crash.guard.CrashShield

import events.Event
import events.EventHandler

import inject.Provider

import com.google.android.exoplayer2.util.NetworkTypeObserver

import audio.AudioRendererListener

import video.VideoRendererListener

import java.util.concurrent.atomic.AtomicBoolean

import ui.ActionPrompt
import ui.ViewUpdater

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Runs one of several deferred tasks; [tag] selects which one and what
 * [first] and [second] hold.
 */
class TaskRunner(val tag: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Takes the arguments in reverse order and limits first to a String, so TaskRunner(fragment,
     * url, 5) builds the same runner as TaskRunner(5, url, fragment).
     */
    constructor(second: Any?, first: String?, tag: Int) : this(tag, first, second)

    override fun run() {
        // Tags 0 to 12 have their own branches, and any other value, including a negative one,
        // reaches the event-handler branch.
        when (tag) {
            // 0 is the fragment library's private penalty-death step; 1 writes the profile through the public installer.
            0 -> { Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + first as String, second as Violation); throw second }
            1 -> ProfileInstaller.writeProfile(second as Context)
            2 -> g_2.a_2.b(first as g_2.a_2, second as e_2)
            3 -> n_2.a_2.d(first as n_2.a_2, second as e_2)
            4 -> BigoAdsMediationAdapter.a(first as AtomicBoolean, second as Runnable)
            5 -> {
                val fragment = second as BrowserFragment
                val text = first as String
                // If the url box is missing, only the text update is skipped and currentUrl is
                // still set.
                val view = fragment.findCachedView(R.id.urlBox) as TextView?
                view?.text = text
                BrowserFragment.currentUrl = text
            }
            6 -> {
                val target = first as ViewUpdater
                // update() runs only if the call before it returns without throwing.
                android.support.v4.media.g_2.r(second)
                target.update()
            }
            7 -> (first as ActionPrompt.DefaultCallback).onAction()
            8 -> {
                val accessTokenAppId = first as a_2
                val appEvents = second as s_2
                // This branch is skipped while CrashShield marks the class as crashing. A throwable
                // is reported to CrashShield rather than rethrown.
                if (!CrashShield.isQuarantined(com.facebook.appevents.g_2::class.java)) {
                    try {
                        h_2.a(accessTokenAppId, appEvents)
                    } catch (t: Throwable) {
                        CrashShield.report(com.facebook.appevents.g_2::class.java, t)
                    }
                }
            }
            9 -> {
                val callback = first as AudioRendererListener.Dispatcher
                val event = second as Exception
                callback.listener.onFailure(event)
            }
            10 -> {
                val observer = first as NetworkTypeObserver
                (second as NetworkTypeObserver.Listener).onNetworkTypeChanged(observer.getNetworkType())
            }
            11 -> {
                val callback = second as VideoRendererListener.Dispatcher
                val value = first as String
                callback.listener.onReleased(value)
            }
            12 -> {
                val holder = first as OnceProvider
                val provider = second as Provider<*>
                // A second provide() finds delegate already set and throws IllegalStateException.
                // Inside the lock the handler is read and cleared and the delegate is set, so the
                // handler is taken at most once. handle() is then called outside the lock.
                if (holder.delegate !== OnceProvider.NOT_PROVIDED) error("provide() can be called only once.")
                val listener = synchronized(holder) {
                    val l = holder.handler; holder.handler = null; holder.delegate = provider; l
                }
                listener.handle(provider)
            }
            else -> {
                // The entry's key must be an EventHandler, and its value is not used.
                val entry = first as Map.Entry<*, *>
                val event = second as Event
                (entry.key as EventHandler).handle(event)
            }
        }
    }
}
