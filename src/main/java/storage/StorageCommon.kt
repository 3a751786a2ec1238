/*
 * A single instance holds ad state for the whole run, and screens read and write its fields
 * directly. LiveData keeps its last value, so a screen opened later still receives an ad posted
 * earlier. The lettered getters and liveData return the same LiveData objects as the named fields,
 * so posting through either name reaches the same observers.
 */
package storage

import admodel.AdHolder
import admodel.AdResult
import androidx.lifecycle.MutableLiveData

/**
 * Ads shared between screens for one app run: the splash preloads them here and the next screens
 * show them.
 */
class StorageCommon {
    /** The cached interstitial (filled by AdCacheSetter). */
    var adHolder: AdHolder? = null

    /** Interstitial held for the browser's gated actions. */
    var interstitialAd: AdHolder? = null

    /** Native ad preloaded for the home page. */
    val dashboardNativeLiveData = MutableLiveData<AdResult?>()

    /** Native ad preloaded for the language screen. */
    val nativeLanguageLiveData = MutableLiveData<AdResult?>()

    /** Native ad of the welcome screen. */
    val adResult = MutableLiveData<AdResult?>()

    /** Native ad of the browser. */
    val adData = MutableLiveData<AdResult?>()

    /** The same four caches under the names LiveDataPosterA..D post to (home, language, welcome, browser). */
    val liveDataA get() = dashboardNativeLiveData
    val liveDataB get() = nativeLanguageLiveData
    val liveDataC get() = adResult
    val liveDataD get() = adData

    /** The home native ad, dropped when the language changes so the dashboard loads one in the new language. */
    val liveData get() = dashboardNativeLiveData
}
