/*
 * Native-ad listener built per trending ad row, holding the activity, the row's container and its
 * shimmer so that NativeAdManager can render the result there.
 */
package app.browser

import ads2.AdEventListener
import ads2.NativeAdManager
import admodel.AdError2
import admodel.AdResult
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout

class TrendingNativeAdCallback(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private val shimmerContainer: ShimmerFrameLayout
) : AdEventListener() {

    /**
     * A loaded ad is drawn into the container in place of the shimmer placeholder.
     */
    override fun onAdPaid(result: AdResult) {
        NativeAdManager.getInstance().showNativeAd(
            activity,
            result,
            adContainer,
            shimmerContainer,
        )
    }

    /**
     * This receives an AdError2 and hides the whole ad container.
     */
    override fun onAdImpression(error: AdError2?) {
        // The error is not examined, so any call, even with null, hides the container.
        adContainer.visibility = View.GONE
    }

}
