// Stand-in for the event transport's event, as the store writes it.
package eventruntime

interface EventData {
    fun transportName(): String
    fun payload(): EventPayloadData
    fun timestampMs(): Long
    fun uptimeMs(): Long
    fun code(): Int?
    fun metadata(): Map<String, String>
}
