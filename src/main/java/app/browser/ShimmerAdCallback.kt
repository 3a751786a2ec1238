/*
 * onAdPaid asks the shared NativeAdManager instance to show the delivered ad in layout with
 * shimmerLayout. onAdImpression hides layout whatever adError holds, null included.
 */
package app.browser

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads2.AdEventListener
import ads2.NativeAdManager
import com.facebook.shimmer.ShimmerFrameLayout
import admodel.AdError2
import admodel.AdResult

class ShimmerAdCallback(private val activity: FragmentActivity, private val layout: FrameLayout, private val shimmerLayout: ShimmerFrameLayout) : AdEventListener() {
    override fun onAdImpression(adError: AdError2?) {
        layout.visibility = View.GONE
    }

    override fun onAdPaid(adValue: AdResult) {
        NativeAdManager.getInstance().showNativeAd(activity, adValue, layout, shimmerLayout)
    }
}
