package androidx.constraintlayout.core.state

/**
 * Feature callback for the ANR report (taskId 10): when the feature is on, the ANR checks are
 * started through [start]. The ANR reporter itself belongs to the anr area and sets [start].
 */
class FeatureTaskDispatcher(
    @JvmField val taskId: Int
) : com.facebook.internal.l_2.a_2 {

    override fun f(startTask: Boolean) {
        if (startTask) start?.run()
    }

    companion object {
        @JvmField
        var start: Runnable? = null
    }
}
