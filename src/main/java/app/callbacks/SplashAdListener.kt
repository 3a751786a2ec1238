package app.callbacks

import com.ads.control.admob.AppOpenManager
import com.example.videodownloader.activities.SplashScreen
import com.google.android.gms.ads.AdError
import ads2.AdEventListener
import ads2.NativeAdManager
import ads2.PrimaryCallbackAdapter
import ads2.SecondaryCallbackAdapter
import primaryads.PrimaryAds
import admodel.AdError2
import admodel.AdHolder
import secondaryads.SecondaryAds
import fullscreen.FullScreenCallback

/**
 * Every callback path ends in navigateNext, so the splash screen moves on whether the ad
 * completes, is dismissed or fails.
 */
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
        NativeAdManager.instance().let { ad ->
            if (ad.config.adType == 0) {
                PrimaryAds.getInstance().showSplash(
                    splashActivity, PrimaryCallbackAdapter(callback)
                )
            } else if (ad.config.adType == 1) {
                SecondaryAds.getInstance().showSplash(
                    splashActivity, SecondaryCallbackAdapter(callback)
                )
            }
        }
    }

    override fun onAdCompleted() {
        SplashScreen.navigateNext(splashActivity)
    }

    /**
     * Full-screen callback: dismissal and failure both move on, while being shown does not.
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

    class SplashInterstitialCallback(val activity: SplashScreen) : AdEventListener() {
        override fun onAdCompleted() {
            SplashScreen.navigateNext(activity)
        }
    }
}
