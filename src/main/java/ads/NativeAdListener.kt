/*
 * Forwards native ad clicks, load failures and impressions to an optional listener. A click sets
 * AppOpenManager.c().t only when the session's trackClicks flag is on, and each click is passed to
 * j_2.D with the ad unit id whether or not a listener is present.
 */
package ads

import android.content.Context
import android.util.Log
import callbacks.AdEvents
import com.ads.control.admob.AppOpenManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import nativeads.NativeLoader

class NativeAdListener(
    val holder: AdSession,
    listener: NativeLoader.NativeLoadCallback?,
    val context: Context,
    val adUnitId: String
) : AdListener() {
    /**
     * The native load callback is held through its AdEvents type, so only AdEvents methods are
     * reached here.
     */
    val listener: AdEvents? = listener

    override fun onAdClicked() {
        super.onAdClicked()

        if (holder.trackClicks) {
            AppOpenManager.c().t = true
        }
        listener?.apply {
            onClicked()
            Log.d("AperoAdmob", "onAdClicked")
        }
        jvminternal.j_2.D(context, adUnitId)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Unlike the other overrides, this one does not call the superclass method.
        Log.e("AperoAdmob", "NativeAd onAdFailedToLoad: ${loadAdError.message}")
        if (listener != null) {
            listener.onLoadFailed(loadAdError)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.d("AperoAdmob", "native onAdImpression")
        listener?.onImpression()
    }
}
