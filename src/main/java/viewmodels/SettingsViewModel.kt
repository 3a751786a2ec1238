package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The settings screen posts the chosen search engine (0..3) and a cache-cleared flag here.
 */
class SettingsViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    val searchEngine = MutableLiveData<Int>()
    val cacheCleared = MutableLiveData<Boolean>()
}
