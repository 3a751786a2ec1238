/*
 * This activity asks for the notification permission on Android 13 and newer, then starts loading
 * a splash ad through the mediation provider that NativeAdManager's config selects. Meanwhile it
 * preloads a cached interstitial and the native ads for later screens into DownloaderApp's shared
 * storageCommon. loadSplashAds resets the chosen manager's shown and timed-out flags, then posts a
 * 3-second minimum-delay runnable and a 30-second timeout runnable, each holding the same wrapped
 * splash listener. navigateNext picks the next screen from a saved preference and finishes the
 * splash. After the first resume, onResume tries again to show a splash ad and an interstitial.
 */
package com.example.videodownloader.activities

import admob.AdmobManager
import admob.AdmobMinDelayRunnable
import admob.AdmobShowInterstitialRunnable
import admob.AdmobShowSplashRunnable
import admob.AdmobTimeoutRunnable
import admob.SplashAppOpenLoadCallback
import admob.SplashInterstitialLoadCallback
import admodel.AdError2
import admodel.AdHolder
import ads.AdCallback
import ads.AdmobInterstitialCallback
import ads.AdmobResumeCallback
import ads.AdmobSplashCallback
import ads.AppLovinInterstitialCallback
import ads.AppLovinResumeCallback
import ads.AppLovinSplashCallback
import ads.AppOpenSplashCallback
import ads2.NativeAdManager
import analytics.Analytics
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import applovin.AppLovinManager
import applovin.AppLovinMinDelayRunnable
import applovin.AppLovinSplashListener
import applovin.AppLovinTimeoutRunnable
import base.BaseActivity
import app.callbacks.AdCacheSetter
import app.callbacks.LiveDataPosterA
import app.callbacks.LiveDataPosterB
import app.callbacks.SplashAdListener
import com.ads.control.admob.AppOpenManager
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.languages.LanguageScreen
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import core.ScreenState
import java.util.Calendar
import jvminternal.j_2
import listener.PermissionCallback
import logging.AdLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionDialogBuilder
import app.dialog.PreferenceHelper
import util.PermissionUtils
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import viewmodel.SplashViewModel

/**
 * Koin supplies preferences and the SplashViewModel lazily, on first access, through the inject
 * and viewModel delegates.
 */
class SplashScreen : BaseActivity() {

    private val preferences by inject<PreferenceHelper>()
    /**
     * Used as the Log tag and as the analytics prefix, so an interstitial impression logs the
     * event "SPlashEvent_Interstitial".
     */
    private val eventTag = "SPlashEvent"
    companion object {
        const val retryCount: Int = 0

        @JvmStatic
        fun navigateNext(from: SplashScreen) {
            // Until a language has been chosen the user goes to LanguageScreen, otherwise to
            // WelcomeScreen. The splash always finishes, so Back does not return to it. Several ad
            // paths end here; only the first one leaves the splash.
            if (from.isFinishing) return
            // The key defaults to false, so a fresh install with no stored value goes to
            // LanguageScreen.
            if (!from.preferences.sharedPreferences.getBoolean("IS_APP_LANGUAGE_SELECTED", false)) {
                from.startActivity(Intent(from, LanguageScreen::class.java))
            } else {
                from.startActivity(Intent(from, WelcomeScreen::class.java))
            }
            from.finish()
        }
    }
    /**
     * Only onAdClosed and onNextAction do more than log; onInterstitialLoad ignores its ad.
     * onResume wraps this object for both providers.
     */
    private val interstitialCallback = object : AdCallback() {
        override fun onAdClosed() {
            // Closing the ad does not navigate here; only onNextAction leaves the splash.
            ScreenState.interstitialClosed = true

            Log.d(eventTag, "Interstitial Ad onAdClosed")

        }

        override fun onAdFailedToLoad(error: AdError2?) {
            Log.d(eventTag, "onAdFailedToLoad")
        }

        override fun onAdImpression() {
            Log.d(eventTag, "Interstitial ad has an impression")
            Analytics.logEvent(eventTag+"_Interstitial")
        }

        override fun onAdLoaded() {
            Log.d(eventTag, "onAdLoaded")
        }

        override fun onAdSplashReady() {
            Log.d(eventTag, "onAdSplashReady")

        }

        override fun onInterstitialLoad(@NonNull ad: AdHolder) {
        }

        override fun onNextAction() {
            Log.d(eventTag, "onNextAction")

            navigateNext(this@SplashScreen)
        }

    }

    /**
     * Granting and denying both continue to loadSplashAds, so the permission answer never stops
     * the splash ads from loading.
     */
    private val permissionCallback = object : PermissionCallback {
        override fun onPermissionGranted() {
            loadSplashAds()
        }

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            loadSplashAds()
        }
    }

    /**
     * onResume also runs right after onCreate; this flag makes that first call return early, so
     * the resume ad logic runs only when the user comes back later.
     */
    private var firstResume = true

    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen(this)
        setContentView(R.layout.activity_splash_screen)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) on. Below that
        // level, or when it is already granted, ads load at once; otherwise the dialog asks first
        // and permissionCallback continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this@SplashScreen,
                    PermissionUtils.notificationPermissions[0]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadSplashAds()
            }else{
                val builder = PermissionDialogBuilder()
                builder.listener = permissionCallback
                builder.deniedTitle = getString(R.string.permission_denied)
                builder.deniedMessage = getString(R.string.if_you_reject_permission_you_can_not_use_this_service_please_turn_on_permissions_at_setting_permission)
                builder.settingsButtonText = getString(R.string.settings)
                builder.permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                builder.check()

            }
        } else {
            loadSplashAds()
        }

        // The safe calls yield null when DownloaderApp.instance is null, so in that case the
        // cached interstitial is requested too.
        if (DownloaderApp.instance?.storageCommon?.adHolder == null) {
            // Create an instance of AdCacheSetter
            val cacheSetter = AdCacheSetter()

            // Call loadInterstitialAd and pass the activity, cache setter, and ad unit ID
            NativeAdManager.getInstance().loadInterstitialAd(this, cacheSetter, "YOUR_NATIVE_CACHE_AD_UNIT_ID")
        }

        if (j_2.g == null) j_2.g = j_2()
        j_2.g.javaClass
        j_2.C(this, 3)

        // Cleared at once, so the null checks below reload both native ads for the next screens.
        DownloaderApp.instance
            ?.storageCommon
            ?.dashboardNativeLiveData
            ?.value = null

        DownloaderApp.instance?.storageCommon?.nativeLanguageLiveData?.value = null

        // The language native ad is requested only while no language is saved, which is the same
        // case in which navigateNext opens LanguageScreen.
        if (preferences.sharedPreferences.getBoolean("IS_APP_LANGUAGE_SELECTED", false).not()) {

            // Unlike the safe calls above, !! throws if DownloaderApp.instance is null at this
            // point.
            if (DownloaderApp.instance!!.storageCommon.nativeLanguageLiveData.value == null) {
                val cacheSetter = LiveDataPosterB()

                // Call the load function and pass the activity, cache setter, and ad unit ID
                NativeAdManager.getInstance().loadNativeAd(
                    this, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID",
                    R.layout.custom_native_ads_language_first,
                    cacheSetter
                )
            }
        }

        // This posts through LiveDataPosterA into the dashboard slot, reusing the language ad's
        // layout.
        if (DownloaderApp.instance!!.storageCommon.dashboardNativeLiveData.value == null){
            val cacheSetter = LiveDataPosterA()

            // Call the load function and pass the activity, cache setter, and ad unit ID
            NativeAdManager.getInstance().loadNativeAd(
                this, "YOUR_HOME_NATIVE_AD_UNIT_ID",
                R.layout.custom_native_ads_language_first,
                cacheSetter
            )
        }
    }

    override fun onResume() {
        Analytics.logScreen(this)
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        // Both failure to show and the next action navigate. The isFinishing guard makes a second
        // arrival after the splash has closed do nothing.
        val adManager = NativeAdManager.getInstance()
        val resumeCallback = object : AdCallback() {
            override fun onAdFailedToShow(error: AdError2?) {
                if (isFinishing) {
                    return
                }
                navigateNext(this@SplashScreen)
            }

            override fun onNextAction() {
                if (isFinishing) {
                    return
                }
                navigateNext(this@SplashScreen)
            }
        }
        // 0 = AdMob, 1 = AppLovin
        val provider = adManager.adConfig.mediationProvider
        // A provider value other than 0 or 1, for example 2, skips both branches and shows no
        // resume ad.
        if (provider != 0) {
            if (provider == 1) {
                AppLovinManager.getInstance().showSplash(this, AppLovinResumeCallback(resumeCallback))
            }
        } else {
            val admobManager = AdmobManager.getInstance()
            val admobCallback = AdmobResumeCallback(resumeCallback)
            // The AdMob show is posted 1000 ms later on the main looper instead of running inline.
            Handler(mainLooper).postDelayed(AdmobShowSplashRunnable(admobManager, this, admobCallback, 0), 1000)
        }
        // The same config field is read again, so the interstitial uses the same provider as the
        // resume ad, and both show attempts are scheduled on the same resume.
        val interstitialProvider = NativeAdManager.getInstance().adConfig.mediationProvider
        if (interstitialProvider != 0) {
            if (interstitialProvider == 1) {
                AppLovinManager.getInstance().showSplash(this, AppLovinInterstitialCallback(interstitialCallback))
            }
        } else {
            val admobManager = AdmobManager.getInstance()
            val admobCallback = AdmobInterstitialCallback(interstitialCallback)
            Handler(mainLooper).postDelayed(AdmobShowInterstitialRunnable(admobManager, this, admobCallback), 1000)
        }
    }

    /**
     * This is public and is reached from onCreate directly or through permissionCallback, so each
     * path runs it once per creation.
     */
    fun loadSplashAds() {
        AppOpenManager.c().k = "YOUR_APP_OPEN_AD_UNIT_ID"
        val adManager = NativeAdManager.getInstance()
        val splashCallback = SplashAdListener(this)
        // 0 = AdMob, 1 = AppLovin
        val provider = adManager.adConfig.mediationProvider
        if (provider != 0) {
            if (provider == 1) {
                val appLovinManager = AppLovinManager.getInstance()
                val appLovinCallback = AppLovinSplashCallback(splashCallback)
                // The flags are reset on each call, so state from an earlier splash on the manager
                // returned by getInstance does not carry over.
                appLovinManager.splashAdShown = false
                appLovinManager.splashTimedOut = false
                Log.i(
                    "AppLovin",
                    "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                            + " ShowLoadingSplash:" + appLovinManager.showLoadingSplash
                )
                AdLogger.getInstance()
                appLovinManager.splashInterstitial = appLovinManager.createInterstitial(this, "")
                // With two timers, the minimum-delay runnable fires 3 s after this call and the
                // timeout 30 s after it, both with the same appLovinCallback.
                Handler().postDelayed(AppLovinMinDelayRunnable(appLovinManager, this, appLovinCallback), 3000L)
                val timeoutHandler = Handler()
                // The timeout handler and runnable are kept on the manager, so code holding the
                // manager can reach the pending timeout post.
                appLovinManager.timeoutHandler = timeoutHandler
                val timeoutRunnable = AppLovinTimeoutRunnable(appLovinManager, this, appLovinCallback)
                appLovinManager.timeoutRunnable = timeoutRunnable
                timeoutHandler.postDelayed(timeoutRunnable, 30000L)
                appLovinManager.showLoadingSplash = true
                // The load listener gets the same wrapped callback as both runnables, so every
                // outcome reports to one SplashAdListener.
                appLovinManager.splashInterstitial.setListener(
                    AppLovinSplashListener(appLovinManager, this, appLovinCallback)
                )
            }
        } else {
            // Both handled flags are cleared here because this branch loads an interstitial and an
            // app-open ad, and adManager is passed to the callbacks for both.
            adManager.splashInterstitialHandled = false
            adManager.splashAppOpenHandled = false
            val admobManager = AdmobManager.getInstance()
            val admobCallback = AdmobSplashCallback(adManager, this, splashCallback)
            admobManager.splashAdShown = false
            admobManager.splashTimedOut = false
            Log.i(
                "AperoAdmob",
                "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().timeInMillis
                        + "    ShowLoadingSplash:" + admobManager.showLoadingSplash
            )
            AdLogger.getInstance()
            // This mirrors the AppLovin timing: the minimum-delay runnable runs at 3 s and the
            // timeout at 30 s, and the timeout is stored on the manager.
            Handler().postDelayed(AdmobMinDelayRunnable(admobManager, this, admobCallback), 3000L)
            val timeoutHandler = Handler()
            admobManager.timeoutHandler = timeoutHandler
            val timeoutRunnable = AdmobTimeoutRunnable(admobManager, this, admobCallback)
            admobManager.timeoutRunnable = timeoutRunnable
            timeoutHandler.postDelayed(timeoutRunnable, 30000L)
            admobManager.showLoadingSplash = true
            // The load result goes to SplashInterstitialLoadCallback, which holds the same
            // admobCallback as the two runnables.
            AdmobManager.loadInterstitial(this, "", SplashInterstitialLoadCallback(admobManager, this, admobCallback))

            // App open ad is loaded alongside the splash interstitial
            val appOpenManager = AppOpenManager.c()
            val appOpenCallback = AppOpenSplashCallback(adManager, this, splashCallback)
            AdLogger.getInstance()
            // The start time is captured before the request and handed to the load callback, so
            // the callback receives when loading began.
            val currentTimeMillis = System.currentTimeMillis()
            val appOpenTimeout = androidx.core.app.a_2(appOpenCallback, 4)
            val handler = Handler()
            // The app-open load has its own 30 s timer. The handler and the runnable posted on it
            // are both passed to SplashAppOpenLoadCallback.
            handler.postDelayed(appOpenTimeout, 30000L)
            val request = AdRequest.Builder().build()
            // This is the Google Mobile Ads app-open load for portrait orientation, and its result
            // arrives later on SplashAppOpenLoadCallback.
            AppOpenAd.load(
                this,
                appOpenManager.k,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                SplashAppOpenLoadCallback(appOpenManager, appOpenCallback, handler, appOpenTimeout, this, currentTimeMillis)
            )
        }

        // This is logged as soon as loading is scheduled, whichever caller started it, and not
        // when an ad is shown.
        Log.d(eventTag, "onCreate: show splash ads")
    }
}
