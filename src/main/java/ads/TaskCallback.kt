/*
 * Gathers player listener, paid-ad, job, sync section and analytics event callbacks behind one
 * class that holds two untyped values, first and second. Some methods branch on kind, while the
 * flagged invoke and onSelectionChanged ignore it. execute either asks the event store whether a
 * transport context has pending events or records invalid-payload drops per transport.
 * onSelectionChanged gathers the stored event times for the flagged events and hands them to the
 * listener in one call.
 */
package ads

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.util.SparseArray
import com.applovin.exoplayer2.an
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import eventmetrics.Metrics
import eventruntime.TransportContext
import eventsync.SyncGuard
import eventupload.Uploader
import jobs.JobRunner
import playerutil.FlagSet
import playerutil.ListenerSet

// Several callbacks share this class; kind selects the body that runs.
class TaskCallback(val kind: Int, val first: Any?, val second: Any?) :
    OnPaidEventListener,
    com.applovin.exoplayer2.l.p_2.b<Any?>,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    JobRunner.Job,
    SyncGuard.Section<Any?>,
    ListenerSet.IterationFinishedEvent<Any?> {
    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        // This overload ignores kind and always forwards the flags to a_2.M, with first cast to
        // a_2.
        com.applovin.exoplayer2.a.a_2.M(
            first as com.applovin.exoplayer2.a.a_2?,
            second as an?, (listener as com.applovin.exoplayer2.a.b?),
            flags
        )
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 3 casts second to c.e_2 for a_2.R; any other kind treats second as a String for
            // a_2.E.
            3 -> com.applovin.exoplayer2.a.a_2.R(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as com.applovin.exoplayer2.c.e_2?, (listener as com.applovin.exoplayer2.a.b?),
            )

            else -> com.applovin.exoplayer2.a.a_2.E(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as String?, (listener as com.applovin.exoplayer2.a.b?),
            )
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Both kinds report the same fields and differ only in the holder type cast from first:
        // kind 0 expects an InterstitialHolder, other kinds an AppOpenHolder.
        when (kind) {
            0 -> {
                val holder = first as InterstitialHolder
                val appOpenAd = second as AppOpenAd
                jvminternal.j_2.G(
                    holder.manager.m_3.applicationContext,
                    adValue, appOpenAd.adUnitId,
                    appOpenAd.responseInfo.mediationAdapterClassName, 5
                )
            }

            else -> {
                val holder = first as AppOpenHolder
                val appOpenAd = second as AppOpenAd
                jvminternal.j_2.G(
                    holder.manager.m_3.applicationContext,
                    adValue, appOpenAd.adUnitId,
                    appOpenAd.responseInfo.mediationAdapterClassName, 5
                )
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val uploader = first as Uploader
                val transportContext = second as TransportContext
                // Kind 6 returns the store's answer on whether this context has pending events.
                return uploader.eventStore.hasPendingEventsFor(transportContext)
            }

            else -> {
                val uploader = first as Uploader
                val counts = second as Map<*, *>
                // Each entry records one drop batch; for example, an entry mapping transport t to
                // 3 records a drop of 3 with reason INVALID_PAYLOD for t. Keys must be String and
                // values Int, or the casts throw.
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = Metrics.Reason.INVALID_PAYLOD
                    val key = entry.key as String
                    uploader.metricsStore.recordDrop(count, reason, key)
                }
                return null
            }
        }
    }

    override fun onSelectionChanged(p0: Any?, p1: FlagSet) {
        val collector = first as AnalyticsCollector
        val listener = p0 as AnalyticsListener
        val eventTimes = collector.eventTimes
        // The array is pre-sized to the number of flags.
        val array = SparseArray<AnalyticsListener.EventTime>(p1.size())
        for (i in 0 until p1.size()) {
            val flag = p1.get(i)
            // Every flag must have a recorded event time; a missing one throws
            // NullPointerException.
            val eventTime = eventTimes.get(flag)!!
            array.append(flag, eventTime)
        }
        // The listener receives all collected event times in a single call.
        listener.onEvents(array)
    }
}
