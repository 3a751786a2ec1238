/*
 * KoinModuleDeclaration is the dependency graph that DownloaderApp passes to startKoin. Each
 * single definition is built once, on first lookup, and shared from then on; each viewModel
 * definition is built per owning screen. Context and Application are resolved from the
 * androidContext registered in startKoin.
 */
package com.example.videodownloader.application

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import com.example.videodownloader.remote_config.RemoteAdSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import app.ui.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import util.ContextHolder
import app.dialog.PreferenceHelper
import logging.EventLogger
import viewmodel.SplashViewModel
import viewmodels.TrendingViewModel
import viewmodels.AnalyticsViewModel
import viewmodels.DownloadUrlModel
import viewmodels.DownloadViewModel
import viewmodels.ErrorDialogViewModel
import viewmodels.ProgressModel
import viewmodels.SettingsViewModel
import viewmodels.SuccessDialogViewModel

val KoinModuleDeclaration = module {
    // PreferenceHelper is obtained from its own getInstance using the Koin-provided Context.
    single<PreferenceHelper> { PreferenceHelper.getInstance(get<Context>()) }
    single<FirebaseRemoteConfig> {
        // Get application from Koin DI
        val application = get<Application>()

        // Get Firebase Remote Config instance
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Configure remote fetch settings
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(900L)
            .build()
        // Both setter calls are asynchronous and are not awaited, so the instance is returned
        // before the settings and defaults have been applied.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Register the default ad settings as JSON under a single key
        val defaultConfig = RemoteAdSettings()
        // The default RemoteAdSettings is serialized by Gson into one JSON string. Readers of the
        // "VideoDownloader" key get this JSON until a fetched value replaces it.
        val jsonConfig = Gson().toJson(defaultConfig)
        remoteConfig.setDefaultsAsync(mapOf("VideoDownloader" to jsonConfig))

        remoteConfig
    }
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(get<Context>()) }
    single<FirebaseCrashlytics> { FirebaseCrashlytics.getInstance() }
    single<ContextHolder> { ContextHolder(get()) }
    single<EventLogger> { EventLogger() }
    // AnalyticsTracker and the first three view models use named definition objects instead of
    // inline lambdas.
    single<AnalyticsTracker>(definition = AnalyticsTrackerFactory)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = AnalyticsViewModelDefinition)
    viewModel(definition = DownloadViewModelDefinition)
    viewModel { DownloadUrlModel() }
    viewModel { ProgressModel() }
    viewModel { SuccessDialogViewModel() }
    viewModel { ErrorDialogViewModel() }
    // TrendingViewModel and SettingsViewModel both receive the single shared AnalyticsTracker
    // together with the Application.
    viewModel { TrendingViewModel(get<AnalyticsTracker>(), get<Application>()) }
    viewModel { SettingsViewModel(get<AnalyticsTracker>(), get<Application>()) }
    viewModel { SplashViewModel() }
}
