// Stand-in for the media player's listener set: only the event sent when one iteration of events is finished.
package playerutil

class ListenerSet {
    interface IterationFinishedEvent<T> {
        fun onSelectionChanged(listener: T, flags: FlagSet)
    }
}
