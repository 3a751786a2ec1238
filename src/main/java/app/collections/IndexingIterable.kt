/*
 * Each iterator() call takes a fresh iterator from the factory and numbers its elements from zero.
 */
package app.collections

class IndexingIterable<out T>(
        val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
