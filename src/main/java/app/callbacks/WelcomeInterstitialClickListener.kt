package app.callbacks

import android.view.View
import com.example.videodownloader.activities.WelcomeScreen
import ads2.NativeAdManager
import admodel.AdHolder

// The interstitial is read on each click, as it may finish loading after this listener is set.
class WelcomeInterstitialClickListener(val interstitial: () -> AdHolder?, val welcomeScreen: WelcomeScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        val ad = interstitial()

        // Without a loaded interstitial the user goes straight on; otherwise WelcomeAdCallback
        // navigates when the ad completes.
        if (ad == null) {
            welcomeScreen.navigateToDashboard()
        } else {
            NativeAdManager.getInstance().showInterstitial(
                welcomeScreen,
                ad,
                WelcomeAdCallback(welcomeScreen),
                false
            )
        }
    }
}
