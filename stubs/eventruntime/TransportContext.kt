// Stand-in for the event transport's context: the backend, priority and extras an event is sent with.
package eventruntime

import eventutil.Priority
import java.util.Objects

class TransportContext(
    private val backend: String,
    private val level: Priority,
    private val extraBytes: ByteArray? = null
) {
    fun backendName() = backend
    fun priority() = level
    fun extras() = extraBytes

    override fun equals(other: Any?) = other is TransportContext && backend == other.backend &&
        level == other.level && extraBytes.contentEquals(other.extraBytes)

    override fun hashCode() = Objects.hash(backend, level, extraBytes.contentHashCode())
}
