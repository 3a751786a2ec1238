/*
 * Keeps the most recently loaded ad holder in the app-wide storage object, replacing any earlier
 * one, and ignores impression events.
 */
package app.callbacks

import com.example.videodownloader.application.DownloaderApp
import ads2.AdEventListener
import admodel.AdError2
import admodel.AdHolder

class AdCacheSetter : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {}

    override fun onAdLoaded(holder: AdHolder?) {
        // Nothing is stored while the application instance is not set.
        DownloaderApp.instance?.storageCommon?.adHolder = holder
    }
}
