// Stand-in for the event transport's context builder h4.s_2 (builds an eventruntime.TransportContext).
package h4

import eventruntime.TransportContext
import eventutil.Priority

class s_2 {
    @JvmField
    var b: ByteArray? = null
    private var backend = ""
    private var level = Priority.DEFAULT

    fun b(name: String) = apply { backend = name }
    fun c(priority: Priority) = apply { level = priority }
    fun a() = TransportContext(backend, level, b)

    companion object {
        @JvmStatic
        fun a() = s_2()
    }
}
