/*
 * Koin definition building DownloadViewModel from the shared AnalyticsTracker and the Application.
 */
package com.example.videodownloader.application

import analytics.AnalyticsTracker
import android.app.Application
import org.koin.core.definition.Definition
import viewmodels.DownloadViewModel

/**
 * Resolution fails unless both types are registered in the container.
 */
val DownloadViewModelDefinition: Definition<DownloadViewModel> = {
    DownloadViewModel(get<AnalyticsTracker>(), get<Application>())
}
