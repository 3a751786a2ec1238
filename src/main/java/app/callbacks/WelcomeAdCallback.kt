/*
 * Moves from the welcome screen to the dashboard once an interstitial ad completes. Click, shown
 * and dismissed events are ignored.
 */
package app.callbacks

import com.example.videodownloader.activities.WelcomeScreen
import ads2.AdEventListener

class WelcomeAdCallback(val activity: WelcomeScreen) : AdEventListener() {
    override fun onAdClicked() {}

    override fun onAdCompleted() {
        activity.navigateToDashboard()
    }

    override fun onAdDismissed() {}

    override fun onAdShown() {}
}
