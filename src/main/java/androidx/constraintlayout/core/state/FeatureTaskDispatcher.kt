/*
 * Starts AnrReportUploader only when f is called with true; a call with false does nothing. taskId
 * is kept as a public JVM field.
 */
package androidx.constraintlayout.core.state

import anr.AnrReportUploader

/**
 * The feature callback TaskDispatcher(13) queues for the AnrReport feature (id 10): when the
 * feature is on, reports saved by earlier runs are uploaded, then the ANR check starts.
 */
class FeatureTaskDispatcher(
    @JvmField val taskId: Int
) : com.facebook.internal.l_2.a_2 {

    override fun f(startTask: Boolean) {
        if (startTask) AnrReportUploader.start()
    }
}
