// Stand-in for the media player's analytics collector: the last event time of each event flag.
package analytics

import android.util.SparseArray

class AnalyticsCollector {
    @JvmField
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()
}
