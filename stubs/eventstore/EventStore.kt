// Stand-in for the event transport's SQLite event store: its schema, settings and queries. Writing an event and
// reading events back are the app's own bodies (ads.EventStoreCallback), passed in as `callbacks`.
package eventstore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import eventmetrics.Metrics
import eventruntime.EventData
import eventruntime.TransportContext
import eventtransport.Encoding
import eventutil.Priority
import o4.n_2

class EventStore(
    context: Context,
    @JvmField val config: Config,
    private val callbacks: (EventStore, Any?, Int, TransportContext) -> Callback<Any?, Any?>
) : SQLiteOpenHelper(context, null, null, 1) {

    interface Callback<A, B> : n_2.a_2<A, B>

    class Config(private val maxBytes: Long, private val maxBlob: Int) {
        fun maxStorageBytes() = maxBytes
        fun maxBlobSize() = maxBlob
    }

    /** Dropped events: (count, reason, transport name). */
    @JvmField
    val drops = ArrayList<Triple<Long, Metrics.Reason, String>>()

    override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
            "priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL " +
            "REFERENCES transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, " +
            "timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, " +
            "num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline INTEGER NOT NULL DEFAULT 1)")
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL " +
            "REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)")
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL REFERENCES events(_id) " +
            "ON DELETE CASCADE, sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, " +
            "PRIMARY KEY (event_id, sequence_num))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun database(): SQLiteDatabase = writableDatabase

    fun pageCount(): Long = database().compileStatement("PRAGMA page_count").simpleQueryForLong()

    fun recordDrop(count: Long, reason: Metrics.Reason, transportName: String) {
        drops.add(Triple(count, reason, transportName))
    }

    /** Writes the event in one transaction: its events row id, or -1 when the store is full. */
    fun persist(transportContext: TransportContext, event: EventData): Long {
        val db = database()
        db.beginTransaction()
        try {
            val id = callbacks(this, event, 3, transportContext).apply(db) as Long
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    fun hasPendingEventsFor(transportContext: TransportContext): Boolean {
        val contextId = findContextId(database(), transportContext) ?: return false
        return database().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))
            .use { it.moveToFirst() }
    }

    /** The events of a context with their metadata, in the order they were written. */
    fun loadEvents(transportContext: TransportContext): List<LoadedEvent> {
        val events = ArrayList<LoadedEvent>()
        val contextId = findContextId(database(), transportContext) ?: return events
        val columns = arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
            "num_attempts", "inline", "code")
        readUnsignedAs(database().query("events", columns, "context_id = ?", arrayOf(contextId.toString()),
            null, null, "_id"), callbacks(this, events, 4, transportContext))
        for (loaded in events) {
            database().query("event_metadata", arrayOf("name", "value"), "event_id = ?",
                arrayOf(loaded.id.toString()), null, null, "_id").use {
                while (it.moveToNext()) loaded.event.metadata()[it.getString(0)] = it.getString(1)
            }
        }
        return events
    }

    companion object {
        @JvmField
        val DEFAULT_ENCODING = Encoding("proto")

        @JvmStatic
        fun findContextId(db: SQLiteDatabase, transportContext: TransportContext): Long? {
            val args = arrayListOf(transportContext.backendName(),
                Priority.toValue(transportContext.priority()).toString())
            val extras = transportContext.extras()?.let { Base64.encodeToString(it, 0) }
            extras?.let { args.add(it) }
            val where = "backend_name = ? AND priority = ? AND " + if (extras == null) "extras IS NULL" else "extras = ?"
            return db.query("transport_contexts", arrayOf("_id"), where, args.toTypedArray(), null, null, null)
                .use { if (it.moveToFirst()) it.getLong(0) else null }
        }

        @JvmStatic
        fun <T> readUnsignedAs(cursor: Cursor, fn: n_2.a_2<in Cursor, T>): T = cursor.use { fn.apply(it) }
    }
}
