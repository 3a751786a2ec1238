/*
 * Posts ad outcomes to liveDataD in the app-wide storage. A paid ad result sets the value, and an
 * impression event resets it to null. Missing app instance or LiveData means no post.
 */
package app.callbacks

import com.example.videodownloader.application.DownloaderApp
import ads2.AdEventListener
import admodel.AdError2
import admodel.AdResult

class LiveDataPosterD : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        DownloaderApp.instance?.let {
            it.storageCommon.liveDataD?.postValue(null)
        }
    }

    override fun onAdPaid(result: AdResult) {
        DownloaderApp.instance?.let { app ->
            app.storageCommon.liveDataD?.postValue(result)
        }
    }
}
