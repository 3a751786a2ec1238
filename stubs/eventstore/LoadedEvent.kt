// Stand-in for the event transport's stored event: its events row id, its context and the event.
package eventstore

import eventruntime.StoredEvent
import eventruntime.TransportContext

data class LoadedEvent(val id: Long, val context: TransportContext, val event: StoredEvent)
