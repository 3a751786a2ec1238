// Stand-in for the crash reporter's task notifier: only its listener (it declares the same onComplete as ResultHandler).
package tasks

interface TaskNotifier {
    interface Listener {
        fun onComplete(exception: Exception?)
    }
}
