package callbacks

import admodel.AdError2
import admodel.AdResult
import ads2.AdEventListener
import com.example.videodownloader.application.DownloaderApp

/**
 * Keeps the preloaded native ad for the language screen; a failed load leaves none.
 */
class LanguageNativeCacheSetter : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        DownloaderApp.instance.storageCommon.nativeLanguageLiveData.value = null
    }

    override fun onAdPaid(adResult: AdResult) {
        DownloaderApp.instance.storageCommon.nativeLanguageLiveData.value = adResult
    }
}
