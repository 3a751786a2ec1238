// Stand-in for the event transport's synchronization guard: only the critical section type.
package eventsync

interface SyncGuard {
    interface Section<T> {
        fun execute(): T
    }
}
