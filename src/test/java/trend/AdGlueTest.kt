package trend

import admodel.AdHolder
import ads.ActivationCallback
import ads.AdManager
import ads.AdSession
import ads.InterstitialContentCallback
import ads2.AdReloadCallback
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Looper
import androidx.startup.InitializationProvider
import com.ads.control.admob.AppOpenManager
import com.applovin.mediation.ads.MaxInterstitialAd
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.SplashScreen
import com.example.videodownloader.application.DownloaderApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** The app's ad glue on the ad stand-ins, started as Android starts the app (DownloaderApp from the manifest). */
@RunWith(RobolectricTestRunner::class)
class AdGlueTest {
    @After
    fun tearDown() {
        MobileAds.setLoadsFail(false)
        stopKoin()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Resume ads shown so far: the app's AppOpenAdCallback logs each one it is told was shown. */
    private fun resumeAdsShown() =
        ShadowLog.getLogsForTag("AppOpenManager").count { it.msg == "onAdShowedFullScreenContent: High Floor" }

    /** The app goes to the background (its only screen stops) and comes back to the same screen. */
    private fun leaveAndReturn(screen: ActivityController<*>) {
        screen.pause().stop()
        idle(1_000)
        screen.restart().resume()
        idle(100)
    }

    @Test
    fun resumeAdShowsOnReturnToTheDashboardButNotOnTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // The host's part: Android runs the manifest's androidx-startup provider, which starts the
        // process lifecycle the resume ad listens to.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        idle(100)
        leaveAndReturn(splash)
        assertEquals(0, resumeAdsShown())

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        splash.pause().stop().destroy()
        idle(100)
        assertEquals(0, resumeAdsShown())
        leaveAndReturn(dashboard)
        assertEquals(1, resumeAdsShown())
    }

    @Test
    fun paidEventOfAnAppOpenAdAlreadyShownIsLogged() {
        // The show has cleared the manager's splash ad (f) when the paid event comes.
        val manager = AdManager().apply { appOpenManager = AppOpenManager() }
        ActivationCallback(0, manager, RuntimeEnvironment.getApplication()).onPaidEvent(AdValue(1_500))
        assertTrue(ShadowLog.getLogsForTag("AperoAd").any { it.msg.startsWith("paid 5 ") && it.msg.endsWith(": 1500") })
    }

    @Test
    fun interstitialShownOrFailedWithoutListenerIsLoadedAgain() {
        for (event in listOf<(AdReloadCallback) -> Unit>({ it.onAdShown() }, { it.onAdShowFailed(null) })) {
            val ad = MaxInterstitialAd("unit", null)
            event(AdReloadCallback(null, true, AdHolder(ad)))
            idle(0)
            assertTrue(ad.isReady)
        }
    }

    @Test
    fun interstitialFailingToShowWithoutListenerTakesTheLoadingDialogAway() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ad: InterstitialAd? = null
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) { ad = loaded }
        })
        idle(0)
        val session = AdSession().apply { dialog = Dialog(activity).also { it.show() } }
        InterstitialContentCallback(activity, session, null, ad!!).onAdFailedToShowFullScreenContent(AdError(0, "not ready", "test"))
        assertFalse(session.dialog!!.isShowing)
    }

    @Test
    fun browserGoesOnWhenItsHeldInterstitialIsNotReady() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        DownloaderApp.instance!!.storageCommon.interstitialAd = AdHolder(MaxInterstitialAd("unit", null))
        var shown: Boolean? = null
        browser.showInterstitialAd("tag") { shown = it }
        assertEquals(false, shown)
    }
}
