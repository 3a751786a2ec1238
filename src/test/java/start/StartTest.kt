/*
 * Starts SplashScreen on the DownloaderApp that Robolectric builds from the manifest, and advances
 * the main looper's simulated clock to check which screen follows and when. idle() moves the clock
 * forward. nextStarted() takes the next recorded start from the activity or the application
 * context, so each call consumes what it returns. The MobileAds failure switch is static, so it is
 * reset after each test.
 */
package start

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import admob.AdmobManager
import analytics.AnalyticsTracker
import app.dialog.PreferenceHelper
import app.ui.MainViewModel
import com.example.videodownloader.remote_config.RemoteAdSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import logging.EventLogger
import org.koin.core.context.GlobalContext
import util.ContextHolder
import viewmodel.SplashViewModel
import viewmodels.TrendingViewModel
import viewmodels.AnalyticsViewModel
import viewmodels.DownloadUrlModel
import viewmodels.DownloadViewModel
import viewmodels.ErrorDialogViewModel
import viewmodels.ProgressModel
import viewmodels.SettingsViewModel
import viewmodels.SuccessDialogViewModel
import com.example.videodownloader.activities.SplashScreen
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.languages.LanguageScreen
import com.google.android.gms.ads.MobileAds
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.PermissionRequestActivity

/**
 * The process starts as Android starts it (the manifest's DownloaderApp, then the launcher
 * SplashScreen); after the splash timers the next screen is the language screen on a first run and
 * the welcome screen once a language was chosen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as DownloaderApp
    private val welcome = "com.example.videodownloader.activities.WelcomeScreen"

    @After
    fun tearDown() {
        MobileAds.setLoadsFail(false)
    }

    /**
     * idleFor runs every task due within ms of simulated time; idle(0) runs only what is already
     * due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launchSplash(): Activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

    /** The activity the app started next, from an activity or from the application context. */
    private fun nextStarted(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    @Test
    fun splashGoesToLanguageScreenFirstThenWelcomeScreen() {
        // Every definition of the app's Koin module resolves; the remote-config default is the JSON
        // of the default ad settings.
        val koin = GlobalContext.get()
        // koin.get throws when a definition is missing, so the loop stops at the first
        // unresolvable class; the assertNotNull message names it.
        listOf(
            PreferenceHelper::class, FirebaseRemoteConfig::class, FirebaseAnalytics::class,
            FirebaseCrashlytics::class, ContextHolder::class, EventLogger::class, AnalyticsTracker::class,
            MainViewModel::class, AnalyticsViewModel::class, DownloadViewModel::class, DownloadUrlModel::class,
            ProgressModel::class, SuccessDialogViewModel::class, ErrorDialogViewModel::class, TrendingViewModel::class,
            SettingsViewModel::class, SplashViewModel::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        // The default under the key VideoDownloader must parse as RemoteAdSettings with the splash
        // interstitial turned on.
        val defaults = koin.get<FirebaseRemoteConfig>().getString("VideoDownloader")
        assertEquals(true, Gson().fromJson(defaults, RemoteAdSettings::class.java).splashInterstatial.show)

        // Granting up front keeps the splash from starting the permission request activity first.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val first = launchSplash()
        // At 2 s nothing has started yet; after 3.5 s in total the language screen has.
        idle(2_000)
        assertNull("the splash stays at least 3 s", nextStarted(first))
        idle(1_500)
        assertEquals(LanguageScreen::class.java.name, nextStarted(first)!!.component!!.className)
        assertEquals(true, first.isFinishing)
        // The splash interstitial was shown, both native ads were preloaded for the next screens,
        // and the splash left only once.
        assertEquals(true, AdmobManager.getInstance().splashAdShown)
        assertNotNull(app.storageCommon.nativeLanguageLiveData.value)
        assertNotNull(app.storageCommon.dashboardNativeLiveData.value)
        idle(30_000)
        assertNull(nextStarted(first))

        // With the language flag stored, a second splash on the same app goes straight to the
        // welcome screen.
        PreferenceHelper.getInstance(app).putBoolean("IS_APP_LANGUAGE_SELECTED", true)
        val second = launchSplash()
        idle(3_500)
        assertEquals(welcome, nextStarted(second)!!.component!!.className)
    }

    @Test
    fun deniedNotificationPermissionStillGoesOn() {
        val splash = launchSplash()
        // Without the grant, the splash's first start is the permission request activity, recorded
        // before any idling.
        val request = nextStarted(splash)!!
        assertEquals(PermissionRequestActivity::class.java.name, request.component!!.className)

        val asking = Robolectric.buildActivity(PermissionRequestActivity::class.java, request).setup().get()
        // Request code 10 and a denial are delivered by hand; the activity answers with an
        // AlertDialog whose positive button reads Settings.
        asking.onRequestPermissionsResult(
            10,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The negative button declines; idle(0) runs its posted work before the splash timers
        // advance.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(0)

        // The denial does not stop the splash from reaching the language screen after 3.5 s.
        idle(3_500)
        assertEquals(LanguageScreen::class.java.name, nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun failedAdLoadsStillGoOn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every ad load fails from here until tearDown resets the switch.
        MobileAds.setLoadsFail(true)

        val splash = launchSplash()
        idle(3_500)
        assertEquals(LanguageScreen::class.java.name, nextStarted(splash)!!.component!!.className)
        // With no ad loaded, no native ad is stored, no holder is kept and no splash ad is shown,
        // yet the next screen opens on time.
        assertNull(app.storageCommon.dashboardNativeLiveData.value)
        assertNull(app.storageCommon.adHolder)
        assertEquals(false, AdmobManager.getInstance().splashAdShown)
    }
}
