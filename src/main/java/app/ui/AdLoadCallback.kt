/*
 * Bridges ad events to the screen. A paid result is rendered into the given container with the
 * optional shimmer layout, while the impression callback, which receives an error argument, hides
 * the container.
 */
package app.ui

import ads2.AdEventListener
import ads2.NativeAdManager
import admodel.AdError2
import admodel.AdResult
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout

class AdLoadCallback(
    private val activity: FragmentActivity,
    private val container: FrameLayout,
    private val shimmerLayout: ShimmerFrameLayout?
): AdEventListener() {

    override fun onAdPaid(adResult: AdResult) {
        NativeAdManager.getInstance().showNativeAd(
            activity,
            adResult,
            container,
            shimmerLayout
        )
    }

    override fun onAdImpression(adError: AdError2?) {
        container.visibility = View.GONE
    }


}
