package viewmodels

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel

/**
 * The welcome screen's model; it only holds the tracker.
 */
class AnalyticsViewModel(val tracker: AnalyticsTracker) : ViewModel()
