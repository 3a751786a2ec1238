/*
 * Runs a Robolectric test loop until a condition holds or 20 seconds pass, doing the host's part
 * for one download service and draining the main looper between polls so that posted work runs.
 */
package files

import android.os.Looper
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The host's part while waiting: each started-service intent reaches the download service, the main looper runs. */
class ServiceHost {
    var service: ServiceController<MyDownloadManagerClass>? = null

    operator fun invoke(until: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 20000
        while (!until() && System.currentTimeMillis() < deadline) {
            // Each waiting intent goes to the live controller. If that service has stopped itself,
            // it is destroyed first, so the intent builds a fresh one.
            shadowOf(app).nextStartedService?.let { intent ->
                service?.let { if (shadowOf(it.get()).isStoppedBySelf) { it.destroy(); service = null } }
                val s = service ?: Robolectric.buildService(MyDownloadManagerClass::class.java, intent).create()
                service = s
                s.withIntent(intent).startCommand(0, 1)
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
