package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Shared by the dashboard pages. The dashboard binding reads tabPosition as a Java field and moves
 * the pager and bottom navigation to it.
 */
class DownloadViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    @JvmField
    val tabPosition = ObservableField<Int>()

    /** The Downloads section: its open sub-tab, whether it is shown, and reload signals for its pages. */
    val downloadTab = MutableLiveData<Int>()
    val active = MutableLiveData<Boolean>()
    val downloadsChanged = MutableLiveData<Boolean>()
    val list = MutableLiveData<Any?>()
}
