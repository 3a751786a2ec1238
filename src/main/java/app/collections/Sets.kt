/*
 * Set addition helpers that always return a new LinkedHashSet: the receiver's elements come first
 * in their order, then the added ones, and a duplicate is kept once.
 */
package app.collections

import maps.MapsBase

public fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(MapsBase.mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

public infix fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    // A plain Iterable has no known size, so twice the receiver's size is used as the capacity
    // guess.
    val result = LinkedHashSet<T>(MapsBase.mapCapacity((if (elements is Collection) size + elements.size else size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}
