/*
 * Exercises EventStore over its SQLite database in a plain Robolectric Application. Events written
 * with persist come back from loadEvents, and payloads larger than maxBlobSize are split into rows
 * of event_payloads. A store whose page count times page size reaches maxStorageBytes refuses
 * writes and records a drop. Every store is kept in stores so close() runs after each test.
 * Uploader with TaskCallback and ActivationCallback is checked only by what the calls return and
 * record in the store, and the last test checks AnalyticsCollector's handoff of event times.
 */
package events

import ads.ActivationCallback
import ads.EventStoreCallback
import ads.TaskCallback
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.util.SparseArray
import eventmetrics.Metrics
import eventruntime.EventPayloadData
import eventruntime.StoredEvent
import eventruntime.TransportContext
import eventstore.EventStore
import eventstore.LoadedEvent
import eventtransport.Encoding
import eventupload.Uploader
import eventutil.Priority
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playerutil.FlagSet

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventStoreTest {
    /**
     * Every event in a test uses this one context, so loadEvents(context) returns all of them.
     */
    private val context = TransportContext("cct", Priority.HIGHEST, byteArrayOf(1, 2, 3))

    private val stores = ArrayList<EventStore>()

    /**
     * The defaults are a 10 MiB storage limit and 1000-byte payload blobs.
     */
    private fun store(maxStorageBytes: Long = 10L * 1024 * 1024, maxBlobSize: Int = 1000) =
        EventStore(RuntimeEnvironment.getApplication(), EventStore.Config(maxStorageBytes, maxBlobSize), ::EventStoreCallback)
            .also { stores.add(it) }

    @After
    fun close() = stores.forEach { it.close() }

    /**
     * All fields are fixed, so a loaded event must equal the written one field by field.
     */
    private fun event(payload: ByteArray) = StoredEvent.Builder().apply {
        metadata = hashMapOf("country" to "FR", "sdk" to "35")
        timestampMs = 1_700_000_000_000
        uptimeMs = 42_000
        code = 7
    }.transport("crash").payload(EventPayloadData(Encoding("json"), payload)).build()

    /**
     * Arguments are bound as query parameters, and the single COUNT(*) row is read as an int.
     */
    private fun count(store: EventStore, table: String, where: String, vararg args: String) =
        store.database().rawQuery("SELECT COUNT(*) FROM $table WHERE $where", args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun writtenEventIsLoadedBackEqual() {
        val store = store()
        val written = event("{\"a\":1}".toByteArray())
        val id = store.persist(context, written)
        // LoadedEvent equality needs the same id, context and event.
        assertEquals(listOf(LoadedEvent(id, context, written)), store.loadEvents(context))
        assertTrue(store.hasPendingEventsFor(context))
    }

    @Test
    fun largePayloadIsStoredInChunksAndJoinedInOrder() {
        val store = store(maxBlobSize = 1000)
        val payload = Random(5).nextBytes(2500)
        val id = store.persist(context, event(payload))
        // 2500 bytes with 1000-byte blobs gives chunks of 1000, 1000 and 500, so there are 3
        // payload rows, and the event row keeps inline = 0 with an empty payload.
        assertEquals(3, count(store, "event_payloads", "event_id = ?", id.toString()))
        assertEquals(1, count(store, "events", "_id = ? AND inline = 0 AND length(payload) = 0", id.toString()))
        // Random(5) gives bytes with no repeating pattern, so chunks joined in the wrong order
        // would fail the byte-for-byte check.
        assertArrayEquals(payload, store.loadEvents(context).single().event.payload().bytes)
    }

    @Test
    fun storageIsFullWhenPageCountTimesPageSizeReachesTheLimit() {
        // A fresh store uses a few 4 KiB pages: far below the usual 10 MB limit (page size squared, 16 MiB, is not).
        val roomy = store()
        // A positive id means the write succeeded, and an empty drops list means nothing was
        // refused.
        assertTrue(roomy.persist(context, event(ByteArray(10))) > 0)
        assertEquals(emptyList<Any>(), roomy.drops)

        val db = roomy.database()
        // used is the database size in bytes after one write, page count times page size.
        val used = roomy.pageCount() * db.compileStatement("PRAGMA page_size").simpleQueryForLong()
        assertEquals(4096L, db.compileStatement("PRAGMA page_size").simpleQueryForLong())
        // The second store's limit equals that size, and its page count matches the first's, so it
        // is already full and the check is reached-or-exceeded.
        val full = store(maxStorageBytes = used)
        full.database()
        assertEquals(used, full.pageCount() * 4096)
        assertEquals(-1L, full.persist(context, event(ByteArray(10))))
        // The refused write returns -1 and records one drop with CACHE_FULL under its transport
        // name, and no row is added.
        assertEquals(listOf(Triple(1L, Metrics.Reason.CACHE_FULL, "crash")), full.drops)
        assertEquals(0, count(full, "events", "transport_name = ?", "crash"))
    }

    @Test
    fun uploaderSectionsReadAndRecordThroughTheStore() {
        val uploader = Uploader(store())
        // Called with first argument 6, the callback returns false with nothing stored and true
        // once an event is pending for the context.
        assertEquals(false, TaskCallback(6, uploader, context).execute())
        val id = uploader.eventStore.persist(context, event(ByteArray(4)))
        assertEquals(true, TaskCallback(6, uploader, context).execute())
        // Called with first argument 0, ActivationCallback returns the loaded events, here just
        // the one persisted.
        assertEquals(listOf(id), (ActivationCallback(0, uploader, context).execute() as List<*>).map { (it as LoadedEvent).id })

        // mapOf keeps insertion order, so the drops are recorded as "fire" with 2 and then "crash"
        // with 1, each with INVALID_PAYLOD.
        TaskCallback(0, uploader, mapOf("fire" to 2, "crash" to 1)).execute()
        assertEquals(listOf(Triple(2L, Metrics.Reason.INVALID_PAYLOD, "fire"), Triple(1L, Metrics.Reason.INVALID_PAYLOD, "crash")),
            uploader.eventStore.drops)
    }

    @Test
    fun finishedIterationHandsTheListenerTheEventTimeOfEachFlag() {
        // Three event times are stored under flags 1, 10 and 4, and FlagSet(1, 10) selects two of
        // them.
        val collector = AnalyticsCollector()
        val seek = AnalyticsListener.EventTime()
        val error = AnalyticsListener.EventTime()
        collector.eventTimes.put(1, seek)
        collector.eventTimes.put(10, error)
        collector.eventTimes.put(4, AnalyticsListener.EventTime())
        var heard: SparseArray<AnalyticsListener.EventTime>? = null
        val listener = object : AnalyticsListener {
            override fun onEvents(eventTimes: SparseArray<AnalyticsListener.EventTime>) {
                heard = eventTimes
            }
        }
        TaskCallback(0, collector, null).onSelectionChanged(listener, FlagSet(1, 10))
        // The listener receives only the selected flags, mapped to the same EventTime instances,
        // and flag 4 is left out.
        assertEquals(2, heard!!.size())
        assertEquals(seek, heard!!.get(1))
        assertEquals(error, heard!!.get(10))
    }
}
