/*
 * Mirrors ad events into liveDataC of the shared storage. The paid result is posted on payment and
 * null on an impression event. It is skipped when the app instance or LiveData is null.
 */
package app.callbacks

import com.example.videodownloader.application.DownloaderApp
import ads2.AdEventListener
import admodel.AdError2
import admodel.AdResult

class LiveDataPosterC : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        DownloaderApp.instance?.let {
            it.storageCommon.liveDataC?.postValue(null)
        }
    }

    override fun onAdPaid(result: AdResult) {
        DownloaderApp.instance?.let { app ->
            app.storageCommon.liveDataC?.postValue(result)
        }
    }
}
