package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AdViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app)
