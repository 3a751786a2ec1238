// Stand-in for the event transport's encoded payload.
package eventruntime

import eventtransport.Encoding
import java.util.Objects

class EventPayloadData(@JvmField val encoding: Encoding, @JvmField val bytes: ByteArray) {
    override fun equals(other: Any?) =
        other is EventPayloadData && encoding == other.encoding && bytes.contentEquals(other.bytes)

    override fun hashCode() = Objects.hash(encoding, bytes.contentHashCode())
}
