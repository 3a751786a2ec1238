/*
 * Runs the splash screen's ad flow. A request event asks the app-open manager to show its ad, with
 * a callback that moves on when the ad is dismissed or fails. A load event shows a splash ad
 * through the AdMob or AppLovin manager, chosen by the configured mediation provider, and moves on
 * when that ad completes. Impression and completion events navigate at once.
 */
package app.callbacks

import com.ads.control.admob.AppOpenManager
import com.example.videodownloader.activities.SplashScreen
import com.google.android.gms.ads.AdError
import ads2.AdEventListener
import admob.AdmobManager
import ads2.NativeAdManager
import applovin.AppLovinManager
import ads2.PrimaryCallbackAdapter
import ads2.SecondaryCallbackAdapter
import admodel.AdError2
import admodel.AdHolder
import fullscreen.FullScreenCallback

class SplashAdListener(
    val splashActivity: SplashScreen
) : AdEventListener() {

    override fun onAdImpression(error: AdError2?) {
        SplashScreen.navigateNext(splashActivity)
    }

    override fun onAdRequested() {
        AppOpenManager.c().g(
            splashActivity, SplashAdCallback(splashActivity)
        )
    }

    override fun onAdLoaded(holder: AdHolder?) {
        val callback = SplashInterstitialCallback(splashActivity)
        NativeAdManager.getInstance().let { manager ->
            if (manager.adConfig.mediationProvider == 0) {
                AdmobManager.getInstance().showSplash(
                    splashActivity, PrimaryCallbackAdapter(callback)
                )
            } else if (manager.adConfig.mediationProvider == 1) {
                AppLovinManager.getInstance().showSplash(
                    splashActivity, SecondaryCallbackAdapter(callback)
                )
            }
        }
    }

    override fun onAdCompleted() {
        SplashScreen.navigateNext(splashActivity)
    }

    /**
     * Given to the app-open manager. Both dismissal and a failure to show lead to the next screen.
     */
    class SplashAdCallback(val activity: SplashScreen) : FullScreenCallback() {
        override fun onShown() {}

        override fun onDismissed() {
            SplashScreen.navigateNext(activity)
        }

        override fun onFailed(e: AdError?) {
            SplashScreen.navigateNext(activity)
        }
    }

    /**
     * Wrapped in a provider-specific adapter before use, and only completion triggers navigation.
     */
    class SplashInterstitialCallback(val activity: SplashScreen) : AdEventListener() {
        override fun onAdCompleted() {
            SplashScreen.navigateNext(activity)
        }
    }
}
