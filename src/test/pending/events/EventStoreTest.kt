// Pending: runs once ads/EventStoreCallback.kt is in the build (it needs TaskDispatcher.kt, J19, and the ad and
// ExoPlayer stand-ins); then move it to src/test/java/events/. It passed against a local build of those parts.
package events

import ads.EventStoreCallback
import eventmetrics.Metrics
import eventruntime.EventPayloadData
import eventruntime.StoredEvent
import eventruntime.TransportContext
import eventstore.EventStore
import eventstore.LoadedEvent
import eventtransport.Encoding
import eventutil.Priority
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventStoreTest {
    private val context = TransportContext("cct", Priority.HIGHEST, byteArrayOf(1, 2, 3))

    private fun store(maxStorageBytes: Long = 10L * 1024 * 1024, maxBlobSize: Int = 1000) =
        EventStore(RuntimeEnvironment.getApplication(), EventStore.Config(maxStorageBytes, maxBlobSize), ::EventStoreCallback)

    private fun event(payload: ByteArray) = StoredEvent.Builder().apply {
        metadata = hashMapOf("country" to "FR", "sdk" to "35")
        timestampMs = 1_700_000_000_000
        uptimeMs = 42_000
        code = 7
    }.transport("crash").payload(EventPayloadData(Encoding("json"), payload)).build()

    private fun count(store: EventStore, table: String, where: String, vararg args: String) =
        store.database().rawQuery("SELECT COUNT(*) FROM $table WHERE $where", args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun writtenEventIsLoadedBackEqual() {
        val store = store()
        val written = event("{\"a\":1}".toByteArray())
        val id = store.persist(context, written)
        assertEquals(listOf(LoadedEvent(id, context, written)), store.loadEvents(context))
        assertTrue(store.hasPendingEventsFor(context))
    }

    @Test
    fun largePayloadIsStoredInChunksAndJoinedInOrder() {
        val store = store(maxBlobSize = 1000)
        val payload = Random(5).nextBytes(2500)
        val id = store.persist(context, event(payload))
        assertEquals(3, count(store, "event_payloads", "event_id = ?", id.toString()))
        assertEquals(1, count(store, "events", "_id = ? AND inline = 0 AND length(payload) = 0", id.toString()))
        assertArrayEquals(payload, store.loadEvents(context).single().event.payload().bytes)
    }

    @Test
    fun storageIsFullWhenPageCountTimesPageSizeReachesTheLimit() {
        // A fresh store uses a few 4 KiB pages: far below the usual 10 MB limit (page size squared, 16 MiB, is not).
        val roomy = store()
        assertTrue(roomy.persist(context, event(ByteArray(10))) > 0)
        assertEquals(emptyList<Any>(), roomy.drops)

        val db = roomy.database()
        val used = roomy.pageCount() * db.compileStatement("PRAGMA page_size").simpleQueryForLong()
        assertEquals(4096L, db.compileStatement("PRAGMA page_size").simpleQueryForLong())
        val full = store(maxStorageBytes = used)
        full.database()
        assertEquals(used, full.pageCount() * 4096)
        assertEquals(-1L, full.persist(context, event(ByteArray(10))))
        assertEquals(listOf(Triple(1L, Metrics.Reason.CACHE_FULL, "crash")), full.drops)
        assertEquals(0, count(full, "events", "transport_name = ?", "crash"))
    }
}
