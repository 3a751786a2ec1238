/*
 * Keeps an AppOpenManager's fields in step with the full-screen events of the ad this callback is
 * attached to. Showing sets the shared static flag A and clears e. Dismissal or a failed show
 * clears e and A again and then calls back into the manager: a() on dismissal, b(false) on
 * failure. A click passes l and j to j_2.D, but only when l is set.
 */
package ads

import android.util.Log
import com.ads.control.admob.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(val appOpenManager: AppOpenManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        appOpenManager.e = null
        AppOpenManager.A = false
        appOpenManager.a()
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.A = true
        appOpenManager.e = null
        Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.message)
        // y is dismissed only while l exists and is not destroyed; an exception from dismiss is
        // printed and does not stop the reset that follows.
        if (appOpenManager.l != null && !appOpenManager.l!!.isDestroyed) {
            if (appOpenManager.y != null && appOpenManager.y.isShowing) {
                Log.d("AppOpenManager", "dismiss dialog loading ad open: ")
                try {
                    appOpenManager.y.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        appOpenManager.e = null
        AppOpenManager.A = false
        appOpenManager.b(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        if (appOpenManager.l != null) {
            jvminternal.j_2.D(
                appOpenManager.l,
                appOpenManager.j
            )
        }
    }
}
