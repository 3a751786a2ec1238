/*
 * Wraps an iterator and pairs each element with a running count that starts at 0. hasNext defers
 * to the source, and next advances both the count and the source.
 */
package app.collections

import com.vungle.warren.utility.e_2

class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        val i = index
        index = i + 1
        // Index overflow past Int.MAX_VALUE
        if (i < 0) e_2.T()
        return IndexedValue(i, iterator.next())
    }
}
