package reflect.names

import reflect.ClassReference
import java.util.concurrent.ConcurrentHashMap

// Caches the JVM class names of class references
class ClassNameCache {
    companion object {
        //Cache
        @JvmField
        val cache = ConcurrentHashMap<Any, String>()

        // Get the class name of a class reference using the cache
        @JvmStatic
        val ClassReference<*>.className: String
            get() {
                // Get and put are separate steps, so two threads that both miss each compute and
                // store the name, and the later write wins.
                var n = cache.get(this)
                if (n == null) {
                    n = jClass.name
                    cache[this] = n
                }
                return n
            }
    }
}
