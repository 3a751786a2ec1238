/*
 * Exposes the settings screen's LiveData and a ConfigRepository. The repository's source fetches
 * the remote JSON from the FirebaseRemoteConfig that Koin provides.
 */
package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.java.KoinJavaComponent

/**
 * The settings screen posts the chosen search engine (0..3) and a cache-cleared flag here.
 */
class SettingsViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    val searchEngine = MutableLiveData<Int>()
    val cacheCleared = MutableLiveData<Boolean>()

    /** The remote settings JSON (key "VideoDownloader"); "" while no defaults are set. */
    val configRepository = ConfigRepository(ConfigSource {
        // Resolved on every readJson() call rather than at construction, so Koin has to supply
        // FirebaseRemoteConfig only when the JSON is read.
        KoinJavaComponent.get<FirebaseRemoteConfig>(FirebaseRemoteConfig::class.java).getString("VideoDownloader")
    })

    class ConfigRepository(val configSource: ConfigSource)

    /**
     * A fun interface, so the lambda above converts to it.
     */
    fun interface ConfigSource {
        fun readJson(): String
    }
}
