/*
 * Tracks objects whose code has thrown so callers can skip them afterwards: report marks an object
 * only while enabled is true, and isQuarantined checks for that mark. Entries are held weakly, so
 * an object that is garbage collected drops out. When l0_2.b() holds, report also passes the
 * throwable to b.a and c_2.
 */
package crash.guard

import d3.b
import d3.c_2
import o2.l0_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @JvmField
    var enabled = false
    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun report(o: Any, t: Throwable) {
        if (!enabled) {
            return
        }
        crashedObjects.add(o)
        if (l0_2.b()) {
            b.a(t)
            c_2(
                t,
                c_2.a_2.CrashShield
            ).c()
        }
    }

    @JvmStatic
    fun isQuarantined(o: Any): Boolean {
        return crashedObjects.contains(o)
    }
}
