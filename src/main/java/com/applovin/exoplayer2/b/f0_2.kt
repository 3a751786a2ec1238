/*
 * Packs a kind code and two untyped arguments into a Runnable whose run() casts d and e to the
 * types that kind needs and does one deferred task. The tasks include counting down a
 * CountdownTask, registering a provider with a LazySet, updating the browser URL, publishing an
 * install ping, queueing app events and storing a preference. Others requeue failed events,
 * restart the view indexing timer, deliver a player message, pre-acquire a DRM session, apply a
 * seek map, forward a video size and swap a render surface. The object keeps no state of its own
 * and changes only the objects it is handed or static state held elsewhere. The caller must
 * therefore pair each kind with matching argument types.
 */
package com.applovin.exoplayer2.b

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.widget.TextView
import app.browser.BrowserFragment
import components.LazySet
import drm.SessionManager
import events.EventJsonBuilder
import extractor.SeekMap
import crash.guard.CrashShield
import indexing.ViewIndexer
import inject.Provider
import org.json.JSONException
import player.PlaybackException
import player.PlayerInternal
import player.PlayerMessage
import player.TrackFormat
import render.SurfaceRenderer
import retry.EventRetryBuffer
import sdk.ApiRequest
import sdk.SdkCore
import sdk.SdkException
import source.MediaPeriod
import source.MediaSource
import tasks.CountdownTask
import util.Logger
import video.VideoRendererListener
import video.VideoSize
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

// Runs one of several deferred tasks, selected by kind.
class f0_2(
    @JvmField val kind: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    /**
     * Decrements remaining under task.lock and acts only on the step that reaches zero or below. A
     * cancelled task is left untouched, counter included. With remaining at 1, a call drops it to
     * 0, calls finish() and runs the action. A further call would reach -1 and fail with an
     * IllegalStateException.
     */
    private fun countDown() {
        val task = d as CountdownTask
        val action = e as Runnable
        synchronized(task.lock) {
            if (!task.isCancelled) {
                task.remaining -= 1L
                val left = task.remaining
                if (left <= 0L) {
                    if (left < 0L) {
                        task.fail(IllegalStateException())
                    } else {
                        // finish() is called before the action runs, so an action failure reaches
                        // fail() after finish(). An IllegalStateException is passed on as is, and
                        // any other Exception is wrapped in one.
                        task.finish()
                        try {
                            action.run()
                        } catch (ex: IllegalStateException) {
                            task.fail(ex)
                        } catch (ex: Exception) {
                            task.fail(IllegalStateException(ex))
                        }
                    }
                }
            }
        }
    }

    /**
     * Under the lock on lazySet, the provider is queued while values is still null. Once values
     * exists, the provider is resolved at once and its result is added. The null check and the add
     * happen under the same lock.
     */
    private fun addProvider() {
        val lazySet = d as LazySet
        val provider = e as Provider<*>
        synchronized(lazySet) {
            val values = lazySet.values
            if (values == null) {
                lazySet.providers.add(provider)
            } else {
                values.add(provider.get())
            }
        }
    }

    override fun run() {
        // Any kind not listed below, including negative values, runs addProvider().
        when (kind) {
            0 -> g_2.a_2.j((d as g_2.a_2), (e as Exception))
            1 -> com.applovin.exoplayer2.m.n_2.a_2.f((d as com.applovin.exoplayer2.m.n_2.a_2), (e as String))
            2 -> {
                val fragment = d as BrowserFragment
                val url = e as String?
                val urlBox = fragment.findCachedView(R.id.urlBox) as TextView?
                urlBox?.setText(url)
                // url must be non-null here. The text box is updated first and is skipped when its
                // view is not cached.
                BrowserFragment.currentUrl = url!!
            }
            3 -> {
                val context = d as Context
                val applicationId = e as String
                val sdk = SdkCore.instance
                // The inner catch silently drops any Exception from publishing, including the
                // SdkException thrown for a JSON failure. The outer catch therefore reports only
                // non-Exception throwables, and nothing runs while the SDK is quarantined.
                if (!CrashShield.isQuarantined(sdk)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a_2.a_3.a(context)
                            val sharedPreferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE
                            )
                            // The value stored under ping plus applicationId stays 0 until an
                            // install has been recorded for that id.
                            val pingKey = "ping$applicationId"
                            val lastPing = sharedPreferences.getLong(pingKey, 0)
                            val installEvent = try {
                                EventJsonBuilder.buildJson(
                                    EventJsonBuilder.EventType.MOBILE_INSTALL_EVENT, identifiers,
                                    com.facebook.appevents.i_2.a(context), SdkCore.getUsageFlag(context), context
                                )
                            } catch (ex: JSONException) {
                                throw SdkException("An error occurred while publishing install.", ex)
                            }
                            // applicationId 123 gives the path 123/activities.
                            val graphPath = String.format("%s/activities", applicationId)
                            val request = ApiRequest.Factory.newPostRequest(null, graphPath, installEvent, null)
                            // The && short-circuits, so the request is executed only when no ping
                            // is stored. The timestamp is written only if the response has no
                            // error, so a failed publish is attempted again on a later run.
                            if (lastPing == 0L && request.execute().error == null) {
                                val editor = sharedPreferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (ex: Exception) {
                            // Failures while publishing the install are ignored.
                        }
                    } catch (ex: Throwable) {
                        CrashShield.report(sdk, ex)
                    }
                }
            }

            4 -> {
                val accessTokenAppId = d as com.facebook.appevents.a_2
                val appEvent = e as com.facebook.appevents.c_2
                if (!CrashShield.isQuarantined(com.facebook.appevents.g_2::class.java)) {
                    try {
                        val collection = com.facebook.appevents.g_2.c
                        synchronized(collection) {
                            // The event is added while holding the collection's lock. If eventsFor
                            // returns null for this id, the event is not added.
                            collection.eventsFor(accessTokenAppId)?.a(appEvent)
                        }
                        // When the mode from k_2.a_2.b() is not EXPLICIT_ONLY and the total count
                        // exceeds g_2.b, g_2.d is called with EVENT_THRESHOLD at once. Otherwise a
                        // delayed run is scheduled only if g_2.e holds nothing.
                        if (com.facebook.appevents.k_2.a_2.b() != com.facebook.appevents.j_2.EXPLICIT_ONLY
                            && com.facebook.appevents.g_2.c.eventCount() > com.facebook.appevents.g_2.b) {
                            com.facebook.appevents.g_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.g_2.e == null) {
                            // The handle returned by schedule is kept in g_2.e. While it stays
                            // non-null, later events do not schedule another 15-second run from
                            // here.
                            com.facebook.appevents.g_2.e = com.facebook.appevents.g_2.d.schedule(
                                com.facebook.appevents.g_2.f_3, 15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (ex: Throwable) {
                        CrashShield.report(com.facebook.appevents.g_2::class.java, ex)
                    }
                }
            }

            5 -> {
                val key = d as String
                val value = e as String
                if (!CrashShield.isQuarantined(com.facebook.appevents.t_2::class.java)) {
                    try {
                        // Initialization runs only while the flag in t_2.d is false. A preferences
                        // field still null afterwards throws, and the catch below reports it
                        // instead of letting it escape.
                        if (!com.facebook.appevents.t_2.d.get()) {
                            com.facebook.appevents.t_2.a.b()
                        }
                        val sharedPreferences = com.facebook.appevents.t_2.c
                            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                        sharedPreferences.edit().putString(key, value).apply()
                    } catch (ex: Throwable) {
                        CrashShield.report(com.facebook.appevents.t_2::class.java, ex)
                    }
                }
            }

            6 -> {
                val responseCode = d as Int?
                val processedEvents = e as List<Any?>
                // Only codes in retryCodes that are not also in fatalCodes change the buffer. Any
                // other code leaves both the pending events and the counter unchanged.
                if (!EventRetryBuffer.fatalCodes.contains(responseCode)
                    && EventRetryBuffer.retryCodes.contains(responseCode)) {
                    // With retryCount at 0 to 4 the batch is requeued and the count rises, so five
                    // requeues are allowed. The next qualifying failure finds the count at 5,
                    // drops all pending events and resets the count to 0.
                    if (EventRetryBuffer.retryCount >= 5) {
                        EventRetryBuffer.pendingEvents().clear()
                        EventRetryBuffer.retryCount = 0
                    } else {
                        // Inserting at index 0 puts the failed batch ahead of any events already
                        // pending.
                        EventRetryBuffer.pendingEvents().addAll(0, processedEvents)
                        EventRetryBuffer.retryCount++
                    }
                }
            }

            7 -> {
                val indexer = d as ViewIndexer
                val indexingTask = e as TimerTask
                if (!CrashShield.isQuarantined(ViewIndexer::class.java)) {
                    try {
                        try {
                            // The previous timer is cancelled and the snapshot cleared before the
                            // new timer starts. At most one timer from this path keeps running,
                            // and its first pass starts with no snapshot.
                            indexer.indexingTimer?.cancel()
                            indexer.lastSnapshot = null
                            val timer = Timer()
                            // The task runs at once and then every 1000 ms. A TimerTask can be
                            // scheduled only once, so passing one already scheduled throws
                            // IllegalStateException, which the Exception catch logs.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.indexingTimer = timer
                        } catch (ex: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", ex)
                        }
                    } catch (ex: Throwable) {
                        CrashShield.report(ViewIndexer::class.java, ex)
                    }
                }
            }

            8 -> {
                val message = e as PlayerMessage
                try {
                    // A PlaybackException is logged and rethrown wrapped in RuntimeException, so
                    // it escapes run() on the calling thread. Other exceptions propagate
                    // unchanged.
                    PlayerInternal.deliverMessage(message)
                } catch (ex: PlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", ex)
                    throw RuntimeException(ex)
                }
            }

            9 -> {
                val reference = d as SessionManager.SessionReference
                val format = e as TrackFormat
                val manager = reference.manager
                // A session is acquired only while the manager still has references and this
                // reference is not released. playbackLooper must be set by then. The reference
                // joins preacquiredReferences only after its session is stored.
                if (manager.referenceCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false)
                    manager.preacquiredReferences.add(reference)
                }
            }

            10 -> countDown()

            11 -> {
                val period = d as MediaPeriod
                val map = e as SeekMap
                // When metadata headers are present, the supplied map is replaced by an unseekable
                // one. The duration below still comes from the supplied map.
                period.seekMap = if (period.metadataHeaders == null) map else SeekMap.Unseekable(-9223372036854775807L)
                period.durationUs = map.getDurationUs()
                // The period counts as unbounded only when its length is -1 and the map reports
                // the same constant duration used for the unseekable map.
                val unbounded = period.length == -1L && map.getDurationUs() == -9223372036854775807L
                period.isUnbounded = unbounded
                // The listener must be a MediaSource, or the cast throws. It receives the duration
                // and unbounded flag just set, with seekability taken from the supplied map even
                // when an unseekable one was stored.
                period.dataType = if (unbounded) 7 else 1
                (period.listener as MediaSource).onSourceInfoRefreshed(period.durationUs, map.isSeekable(), period.isUnbounded)
                // Loading is started only for a period that is not yet prepared.
                if (!period.prepared) {
                    period.startLoading()
                }
            }

            12 -> {
                val dispatcher = d as VideoRendererListener.Dispatcher
                val videoSize = e as VideoSize
                dispatcher.listener.onVideoSizeChanged(videoSize)
            }

            13 -> {
                val renderer = d as SurfaceRenderer
                val newTexture = e as SurfaceTexture
                val oldTexture = renderer.surfaceTexture
                val oldSurface = renderer.surface
                // The new Surface wraps the incoming texture. The fields are replaced and every
                // listener gets the new surface before the old texture and surface are released.
                // Old values that are null on first use are skipped.
                val surface = Surface(newTexture)
                renderer.surfaceTexture = newTexture
                renderer.surface = surface
                for (listener in renderer.listeners) {
                    listener.onSurfaceChanged(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            else -> addProvider()
        }
    }
}
