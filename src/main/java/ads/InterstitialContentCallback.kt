/*
 * Relays the full-screen lifecycle events of one interstitial ad to an optional AdEvents listener
 * and to shared ad state. On show, it records the impression time in preferences and sets
 * AppOpenManager.c().s; on dismissal, it clears s, closes the session dialog and notifies the
 * listener. The holder's dismissed flag suppresses onClosed, and its trackClicks flag decides
 * whether a click sets AppOpenManager.c().t.
 */
package ads

import android.content.Context
import android.util.Log
import callbacks.AdEvents
import com.ads.control.admob.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialContentCallback(
    val context: Context,
    val holder: AdSession,
    val listener: AdEvents?,
    val interstitialAd: InterstitialAd
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()

        if (holder.trackClicks) {
            AppOpenManager.c().t = true
        }
        listener?.onClicked()
        val adUnitId = interstitialAd.adUnitId
        // The click is passed to j_2.D even when no listener is attached.
        jvminternal.j_2.D(context, adUnitId)
    }


    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AppOpenManager.c().s = false

        // onClosed is skipped when the session is already marked dismissed, but a present listener
        // always gets onHidden.
        listener?.also {
            if (!holder.dismissed) {
                it.onClosed()
            }
            it.onHidden()
        }

        // The dialog is optional and is closed whether or not a listener exists.
        holder.dialog?.dismiss()
        Log.e("AperoAdmob", "onAdDismissedFullScreenContent")

    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        Log.e("AperoAdmob", "onAdFailedToShowFullScreenContent: ${error.message}")
        // The failure is reported before the close. The dialog is dismissed whether or not a
        // listener is present.
        listener?.also {
            it.onFailed(error)

            if (!holder.dismissed) {
                it.onClosed()
            }
        }
        holder.dialog?.dismiss()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.e("AperoAdmob", "onAdShowedFullScreenContent ")
        // The impression time is saved with apply, so it is written asynchronously and not waited
        // on.
        context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).edit()
            .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis())
            .apply()
        AppOpenManager.c().s = true
    }
}
