package callbacks

import admodel.AdError2
import admodel.AdResult
import ads2.AdEventListener
import com.example.videodownloader.application.DownloaderApp

/**
 * Keeps the preloaded home native ad for the dashboard; a failed load leaves none.
 */
class HomeNativeCacheSetter : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        DownloaderApp.instance.storageCommon.dashboardNativeLiveData.value = null
    }

    override fun onAdPaid(adResult: AdResult) {
        DownloaderApp.instance.storageCommon.dashboardNativeLiveData.value = adResult
    }
}
