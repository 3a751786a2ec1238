package app.callbacks

import admodel.AdError2
import admodel.AdResult
import ads2.AdEventListener
import com.example.videodownloader.application.DownloaderApp

/**
 * Keeps the welcome screen's native ad in storageCommon.adResult, where NativeAdBinder shows it; a
 * failed load leaves none.
 */
class NativeAdListener : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        DownloaderApp.instance.storageCommon.adResult.value = null
    }

    override fun onAdPaid(adResult: AdResult) {
        DownloaderApp.instance.storageCommon.adResult.value = adResult
    }
}
