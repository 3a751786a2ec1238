/*
 * Map and pair-list helpers: the builders size their maps with MapsBase.mapCapacity from the entry
 * count and fill them through the put helpers, while the copies pick an empty, single-entry or
 * LinkedHashMap form by size.
 */
package app.collections

import java.util.LinkedHashMap
import maps.MapsBase

public fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> {
    val map = HashMap<K, V>(MapsBase.mapCapacity(pairs.size))
    map.putPairs(pairs)
    return map
}

/**
 * Empty input shares one empty instance. Otherwise a LinkedHashMap keeps the order of the pairs.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.isNotEmpty()) LinkedHashMap<K, V>(MapsBase.mapCapacity(pairs.size)).also { it.putPairs(pairs) } else emptyMap()

/**
 * Mutates the receiver in place; mapOf("a" to 1, "a" to 2) ends as {a=2} with one entry.
 */
public fun <K, V> HashMap<in K, in V>.putPairs(pairs: Array<out Pair<K, V>>) {
    // If a key appears twice, the later pair overwrites the earlier one.
    for ((key, value) in pairs) {
        this[key] = value
    }
}

public fun <K, V> ArrayList<Pair<K, V>>.toMapFromList(): Map<K, V> {
    // Zero and one element take compact forms. Larger lists keep insertion order, and later
    // duplicates win.
    return when (size) {
        0      -> emptyMap()
        1      -> MapsBase.singletonMapOf(this[0])
        else   -> LinkedHashMap<K, V>(MapsBase.mapCapacity(size)).also { putAllPairs(it) }
    }
}

/**
 * Writes into destination without clearing it, so entries already there stay unless a key repeats.
 */
public fun <K, V> ArrayList<Pair<K, V>>.putAllPairs(destination: LinkedHashMap<K, V>) {
    for ((key, value) in this) {
        destination[key] = value
    }
}

/**
 * The result form depends on size: empty instance, single-entry map, or a LinkedHashMap copy.
 */
public fun <K, V> Map<out K, V>.copyToMap(): Map<K, V> = when (size) {
    0    -> emptyMap()
    1    -> MapsBase.toSingletonMap(this)
    else -> copyToLinkedMap()
}

/**
 * The copy iterates in the source map's order.
 */
public fun <K, V> Map<out K, V>.copyToLinkedMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
