/*
 * Process-wide mutable options for the first-open language picker. Every field is a plain var on a
 * singleton, so a value set before the picker opens is the value it reads.
 */
package language

import androidx.lifecycle.MutableLiveData
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Look and behaviour of the first-open language picker. An empty languages list makes the picker
 * fill in its built-in list.
 */
object AppSettings {
    var showDoneButton = true
    var showNativeAd = false
    var useSystemLocale = true
    var backgroundColorRes = R.color.white
    var backgroundDrawable = R.drawable.placeholder_shape
    var titleColorRes = R.color.black
    var doneIconColorRes = R.color.colorPrimary
    var closeIconRes = R.drawable.ic_back
    var titleText = R.string.language
    var shimmerHeightDp = 120f
    var titleTextSize = 20f
    /**
     * Holds no value until something posts one. A ShimmerVisibilityObserver on it shows or hides
     * the shimmer as true or false arrives.
     */
    val shimmerVisibility = MutableLiveData<Boolean>()
    var languages: MutableList<LanguageItem> = mutableListOf()
    var visibleLanguageCount = 5
    var defaultLanguageCode = "en"
}
