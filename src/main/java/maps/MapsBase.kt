/*
 * Helpers that size hash maps and build single-entry maps through java.util.Collections.
 */
package maps

// Map sizing and single-entry forms that the Kotlin standard library keeps internal.
object MapsBase {
    // Room for expectedSize entries at the default load factor 0.75
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        // Example: 12 entries give 12 / 0.75 + 1 = 17, so 12 entries stay below the resize
        // threshold.
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> = map.entries.first().let { java.util.Collections.singletonMap(it.key, it.value) }
}
