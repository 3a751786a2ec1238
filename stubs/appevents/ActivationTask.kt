// Stand-in for the analytics SDK's app-event activation task: only its callback.
package appevents

interface ActivationTask {
    interface Callback {
        fun b()
    }
}
