/*
 * Runs the app's welcome screen, which shows a native ad and a start button leading to the
 * dashboard. Ad state lives in DownloaderApp's storageCommon: adResult holds the native ad result
 * and adHolder holds the interstitial. onCreate binds the layout and observes adResult while
 * online. It also requests each ad only when none is held, so an ad loaded earlier is reused.
 * navigateToDashboard clears adResult before leaving.
 */
package com.example.videodownloader.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ads2.NativeAdManager
import analytics.Analytics
import base.BaseActivity
import app.binding.AbstractStartBinding
import app.callbacks.AdCacheSetter
import app.callbacks.LoadAdsTask
import app.callbacks.NativeAdBinder
import app.callbacks.LiveDataPosterC
import app.callbacks.WelcomeInterstitialClickListener
import com.example.videodownloader.application.DownloaderApp
import org.koin.android.ext.android.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.AppUtils
import viewmodels.AnalyticsViewModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class WelcomeScreen : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var welcomeScreenBinding: AbstractStartBinding
    /**
     * ViewModelLazy builds the view model on first access and keeps it in this activity's
     * viewModelStore, so it survives configuration changes; the factory gets the instance from
     * Koin.
     */
    private val viewModel: AnalyticsViewModel by ViewModelLazy(
        AnalyticsViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { get<AnalyticsViewModel>() } } }
    )
    val splashEvent = "SPlashEvent"

    fun navigateToDashboard() {
        // Clearing the result means the next WelcomeScreen finds adResult empty and requests a
        // fresh native ad. postValue applies the null later on the main thread, not at once.
        DownloaderApp.instance?.storageCommon?.adResult?.postValue(null)
        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing removes the welcome screen from the back stack, so Back from the dashboard
        // does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen(this)
        welcomeScreenBinding = DataBindingUtil.setContentView<AbstractStartBinding>(
            this,
            R.layout.welcome_screen
        )
        // creates the lazy view model before the bindings are refreshed
        viewModel
        welcomeScreenBinding.refreshViews()
        val adContainer = welcomeScreenBinding.adContainer
        val shimmer = welcomeScreenBinding.welcomeAd.shimmerContainer.shimmerLayout
        // Offline, no observer is added; the ad area stays invisible but keeps its space, the
        // placeholder is removed, and the start button is shown at once.
        if (AppUtils.isNetworkConnected(this)) {
            // The observer is bound to this activity's lifecycle, and LiveData hands it any value
            // already held, so a reused ad appears immediately.
            DownloaderApp.instance?.storageCommon?.adResult?.observe(this, NativeAdBinder(this, adContainer, shimmer))
        } else {
            welcomeScreenBinding.adContainer.visibility = View.INVISIBLE
            welcomeScreenBinding.startButton.visibility = View.VISIBLE
            welcomeScreenBinding.welcomeAd.adPlaceholder.visibility = View.GONE
        }
        // Requests a native ad only while no ad result is held, so reopening this screen reuses
        // the earlier one. The !! throws if the application instance is absent.
        if (DownloaderApp.instance!!.storageCommon.adResult.value == null) {
            NativeAdManager.getInstance()
                .loadNativeAd(
                    this,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    R.layout.custom_native_ads_language_first,
                    LiveDataPosterC()
                )
        }
        // Reuses an interstitial already held by storageCommon. A new one is loaded only when none
        // exists. The listener reads storageCommon's holder when clicked, so it also sees an
        // interstitial that finishes loading later.
        if (DownloaderApp.instance?.storageCommon?.adHolder == null) {
            NativeAdManager.getInstance()
                .loadInterstitialAd(this, AdCacheSetter(), "YOUR_INTERSTITIAL_AD_UNIT_ID")
        }
        welcomeScreenBinding.startButton.setOnClickListener(
            WelcomeInterstitialClickListener({ DownloaderApp.instance?.storageCommon?.adHolder }, this)
        )
        // The task is posted to the main thread, so it runs after onCreate returns; this scope is
        // not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch(block = LoadAdsTask(this))
    }

    override fun onResume() {
        Analytics.logScreen(this)
        super.onResume()
    }
}
