package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

/**
 * Shared by the dashboard pages. The dashboard binding reads tabPosition as a Java field and moves
 * the pager and bottom navigation to it.
 */
class DownloadViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    @JvmField
    val tabPosition = ObservableField<Int>()
}
