package com.example.videodownloader.application

import analytics.AnalyticsTracker
import org.koin.core.definition.Definition
import viewmodels.AnalyticsViewModel

/**
 * Depends on AnalyticsTrackerFactory's dependencies also resolving, since the tracker comes
 * from Koin.
 */
val AnalyticsViewModelDefinition: Definition<AnalyticsViewModel> = {
    AnalyticsViewModel(get<AnalyticsTracker>())
}
