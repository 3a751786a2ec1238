// Stand-in for the event transport's event as the store reads it back, with its builder.
package eventruntime

data class StoredEvent(
    private val transport: String,
    private val data: EventPayloadData,
    private val timestamp: Long,
    private val uptime: Long,
    private val eventCode: Int?,
    private val meta: MutableMap<String, String>,
    val attempts: Int
) : EventData {
    override fun transportName() = transport
    override fun payload() = data
    override fun timestampMs() = timestamp
    override fun uptimeMs() = uptime
    override fun code() = eventCode
    override fun metadata() = meta

    class Builder {
        var metadata: MutableMap<String, String> = HashMap()
        var timestampMs = 0L
        var uptimeMs = 0L
        var attempts = 0
        var code: Int? = null
        private var transport: String? = null
        private var data: EventPayloadData? = null

        fun transport(name: String) = apply { transport = name }
        fun payload(payload: EventPayloadData) = apply { data = payload }
        fun build() = StoredEvent(transport!!, data!!, timestampMs, uptimeMs, code, metadata, attempts)
    }
}
