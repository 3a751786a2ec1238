/*
 * Handles full-screen events for a second ad held by the same AppOpenManager. Showing sets A and
 * clears f. Dismissal clears c, d and e, resets A and calls b(true). A click passes l and k to
 * j_2.D. A failed show changes nothing.
 */
package ads

import com.ads.control.admob.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenClickCallback(val appOpenManager: AppOpenManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        appOpenManager.c = null
        appOpenManager.d = null
        appOpenManager.e = null
        AppOpenManager.A = false
        appOpenManager.b(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Nothing to do here
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.A = true
        appOpenManager.f = null
    }

    override fun onAdClicked() {
        super.onAdClicked()
        appOpenManager.l?.let {
            jvminternal.j_2.D(
                it,
                appOpenManager.k
            )
        }
    }
}
