/*
 * Holds the dashboard's shared state as observable fields. The completions LiveData lives in the
 * companion object, so every DownloadViewModel instance exposes that same object through
 * downloadsChanged. A post from the download service therefore reaches every screen that observes
 * it.
 */
package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.example.videodownloader.remote_config.RemoteAdSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

/**
 * Shared by the dashboard pages. The dashboard binding reads tabPosition as a Java field and moves
 * the pager and bottom navigation to it.
 */
class DownloadViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    @JvmField
    val tabPosition = ObservableField<Int>()

    /** The remote ad settings: the JSON the Koin module registers under "VideoDownloader" (defaults if absent). */
    fun getAdsConfig(): RemoteAdSettings =
        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("VideoDownloader"), RemoteAdSettings::class.java)
            ?: RemoteAdSettings()

    /** The Downloads section: its open sub-tab, whether it is shown, and reload signals for its pages. */
    val downloadTab = MutableLiveData<Int>()
    val active = MutableLiveData<Boolean>()
    /**
     * A getter over the companion field, so every read returns the one shared instance.
     */
    val downloadsChanged get() = completions
    val list = MutableLiveData<Any?>()

    /** Any value posted here scrolls the home page back to its top. */
    val scrollToTop = MutableLiveData<Any?>()

    companion object {
        /** Posted by the download service when a file is complete; one for every activity's view model. */
        @JvmStatic val completions = MutableLiveData<Boolean>()
    }
}
