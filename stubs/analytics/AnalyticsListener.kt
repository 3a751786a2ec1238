// Stand-in for the media player's analytics listener: it hears the event times of one listener iteration.
package analytics

import android.util.SparseArray

interface AnalyticsListener {
    fun onEvents(eventTimes: SparseArray<EventTime>)

    class EventTime
}
