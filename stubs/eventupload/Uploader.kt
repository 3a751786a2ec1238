// Stand-in for the event transport's uploader: the stores its critical sections read and write.
package eventupload

import eventstore.EventStore

class Uploader(@JvmField val eventStore: EventStore) {
    @JvmField
    val metricsStore = eventStore
}
