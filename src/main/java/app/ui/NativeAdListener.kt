/*
 * Reacts to native ad events: it hides the container on impression or show failure, logs an event
 * when the ad is opened, and on a paid event asks NativeAdManager to render the result.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import ads2.AdEventListener
import ads2.NativeAdManager
import admodel.AdError2
import admodel.AdResult
import analytics.Analytics
import kotlin.jvm.internal.Ref

class NativeAdListener(
    val activity: FragmentActivity,
    val adLayout: FrameLayout,
    val shimmerLayout: ShimmerFrameLayout,
    val adKey: Ref.ObjectRef<String>,
) : AdEventListener() {
    override fun onAdImpression(adError: AdError2?) {
        adLayout.visibility = View.INVISIBLE
    }

    override fun onAdShowFailed(adError: AdError2?) {
        adLayout.visibility = View.INVISIBLE
    }

    override fun onAdOpened() {
        // The key is read from the shared Ref at event time, so later changes to its element
        // appear in the logged name.
        Analytics.logEvent("${adKey.element}_Native")
    }

    override fun onAdPaid(adResult: AdResult) {
        NativeAdManager.getInstance()
            .showNativeAd(activity, adResult, adLayout, shimmerLayout)
    }
}
