/*
 * Implements event-store transaction bodies plus player listener and paid-ad callbacks, selecting
 * by kind over three untyped values. The kind 3 store body writes one event with its transport
 * context, payload and metadata into SQLite tables, splitting large payloads into chunk rows. The
 * other store body reads event rows from a cursor, rebuilds each payload from inline bytes or its
 * ordered chunks, and appends the results to a caller's list. The write and read sides must agree
 * on table names, column meanings and chunk order by sequence_num.
 */
package ads

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import com.applovin.exoplayer2.h.ad_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import eventmetrics.Metrics
import eventruntime.EventData
import eventruntime.EventPayloadData
import eventruntime.StoredEvent
import eventruntime.TransportContext
import eventstore.EventStore
import eventstore.LoadedEvent
import eventtransport.Encoding
import eventutil.Priority
import java.util.Collections
import java.util.HashMap
import kotlin.math.ceil

// Several callbacks share this class; kind selects the body that runs.
class EventStoreCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : OnPaidEventListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    EventStore.Callback<Any?, Any?> {
    override fun invoke(listener: Any?) {
        // Kind 1 forwards an ad_2 and j.h_2 pair to a_2.N; every other kind casts second and third
        // to h.j_2 and h.m_2 for a_2.J.
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.N(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as ad_2?,
                third as com.applovin.exoplayer2.j.h_2?,
                listener as com.applovin.exoplayer2.a.b?
            )

            else -> com.applovin.exoplayer2.a.a_2.J(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as com.applovin.exoplayer2.h.j_2?,
                third as com.applovin.exoplayer2.h.m_2?,
                listener as com.applovin.exoplayer2.a.b?
            )
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        first as Context
        second as String
        third as NativeAd
        Log.d("AperoAdmob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
        // responseInfo is force-unwrapped, so a native ad without response info makes this
        // callback throw NullPointerException.
        jvminternal.j_2.G(
            first, adValue,
            second, third.responseInfo!!.mediationAdapterClassName, 3
        )
    }

    override fun apply(arg0: Any?): Any? {
        when (kind) {
            3 -> {
                val store = first as EventStore
                val event = second as EventData
                val transportContext = third as TransportContext
                val db = arg0 as SQLiteDatabase

                // Size is the page count times the page size read through the store's own
                // database, not db; for example, 1000 pages of 4096 bytes gives 4,096,000.
                val databaseSize: Long = store.pageCount() * store.database()
                    .compileStatement("PRAGMA page_size")
                    .simpleQueryForLong()
                val config = store.config
                // At or above the limit the event is not written: one drop is recorded as
                // CACHE_FULL for its transport, and -1 is returned instead of a row id.
                if (databaseSize >= config.maxStorageBytes()) {
                    store.recordDrop(
                        1L,
                        Metrics.Reason.CACHE_FULL, event.transportName()
                    )
                    return -1L

                }

                val contextId = EventStore.findContextId(db, transportContext)
                // A missing context row is created on the fly, and the row id returned by insert
                // becomes the context id for this event.
                val contextRowId = contextId ?: run {
                    val contentValues = ContentValues()
                    contentValues.put("backend_name", transportContext.backendName())
                    contentValues.put(
                        "priority",
                        Priority.toValue(transportContext.priority())
                    )
                    // A newly created context starts with next_request_ms set to 0.
                    contentValues.put("next_request_ms", 0)
                    // extras is stored Base64-encoded only when present; otherwise the column is
                    // left out of the insert.
                    if (transportContext.extras() != null) {
                        contentValues.put(
                            "extras",
                            Base64.encodeToString(transportContext.extras(), 0)
                        )
                    }
                    db.insert("transport_contexts", null, contentValues)
                }

                val maxBlobSize = config.maxBlobSize()

                val payload: ByteArray = event.payload().bytes
                // A payload exactly maxBlobSize long still counts as inline; only longer ones are
                // split.
                val isInline = payload.size <= maxBlobSize
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", contextRowId)
                contentValues2.put("transport_name", event.transportName())
                contentValues2.put("timestamp_ms", event.timestampMs())
                contentValues2.put("uptime_ms", event.uptimeMs())
                contentValues2.put("payload_encoding", event.payload().encoding.value)
                contentValues2.put("code", event.code())
                contentValues2.put("num_attempts", 0)
                contentValues2.put("inline", isInline)
                // Non-inline events keep an empty byte array here; their bytes live only in
                // event_payloads.
                contentValues2.put("payload", if (isInline) payload else ByteArray(0))

                val eventId = db.insert("events", null, contentValues2)
                if (!isInline) {
                    val payloadLength: Int = payload.size
                    // The chunk count rounds up: a 2500-byte payload with maxBlobSize 1000 gives 3
                    // chunks covering bytes 0 to 1000, 1000 to 2000 and 2000 to 2500.
                    val chunkCount = ceil(payloadLength.toDouble() / maxBlobSize.toDouble())
                        .toInt()
                    var i: Int = 1
                    while (i <= chunkCount) {
                        val from = (i - 1) * maxBlobSize
                        val to = kotlin.comparisons.minOf(
                            i * maxBlobSize,
                            payloadLength
                        )
                        val copyOfRange: ByteArray = payload
                            .copyOfRange(from, to)
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", eventId)
                        // sequence_num starts at 1, and the reader orders chunks by it, so it must
                        // keep increasing for the payload to reassemble in order.
                        contentValues3.put("sequence_num", i)
                        contentValues3.put("bytes", copyOfRange)
                        db.insert("event_payloads", null, contentValues3)
                        i++
                    }
                }
                // Each metadata entry becomes its own row keyed by event_id; keys and values are
                // cast to String, so other types throw.
                val entrySet = Collections.unmodifiableMap(event.metadata()).entries
                for (entry in entrySet) {
                    val name = entry.key as String
                    val value = entry.value as String
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", eventId)
                    contentValues4.put("name", name)
                    contentValues4.put("value", value)
                    db.insert("event_metadata", null, contentValues4)
                }
                // The new events row id is the result of this transaction body.
                return eventId

            }

            else -> {
                val store = first as EventStore
                @Suppress("UNCHECKED_CAST")
                val events = second as MutableList<LoadedEvent>
                val transportContext = third as TransportContext
                val cursor2 = arg0 as Cursor
                // Expected columns are: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding,
                // 5 inline payload, 6 attempts, 7 inline flag, 8 code. The query must select them in
                // this order.
                while (cursor2.moveToNext()) {
                    val id = cursor2.getLong(0)
                    // The inline flag was written as a boolean and comes back as an integer, so
                    // any nonzero value means inline.
                    val isInline = cursor2.getInt(7) != 0
                    val builder = StoredEvent.Builder()
                    builder.metadata = HashMap()
                    builder.transport(cursor2.getString(1))
                    builder.timestampMs = cursor2.getLong(2)
                    builder.uptimeMs = cursor2.getLong(3)
                    if (isInline) {
                        val encodingName = cursor2.getString(4)
                        // A null encoding column falls back to EventStore.DEFAULT_ENCODING.
                        builder.payload(
                            EventPayloadData(
                                (if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(
                                    encodingName
                                )), cursor2.getBlob(5)
                            )
                        )
                    } else {
                        val encodingName = cursor2.getString(4)
                        // Chunked payloads are fetched by a separate query on the store's
                        // database, ordered by sequence_num, passed to readUnsignedAs and cast to
                        // a byte array.
                        builder.payload(
                            EventPayloadData(
                                (if (encodingName == null) EventStore.DEFAULT_ENCODING
                                else Encoding(encodingName)),
                                EventStore.readUnsignedAs(
                                    store.database().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(id.toString()),
                                        null, null,
                                        "sequence_num"
                                    ),
                                    androidx.constraintlayout.core.state.TaskDispatcher(20)
                                )
                                        as ByteArray
                            )
                        )
                    }
                    // Attempts and code keep the builder's defaults when their columns are NULL.
                    if (!cursor2.isNull(6)) {
                        builder.attempts = cursor2.getInt(6)
                    }
                    if (!cursor2.isNull(8)) {
                        builder.code = cursor2.getInt(8)
                    }
                    val storedEvent = builder.build()
                    events.add(LoadedEvent(id, transportContext, storedEvent))
                }
                // Results are delivered through the events list, so this body itself yields null.
                return null
            }
        }
    }

}
