/*
 * Handles native ad events for the home page. A paid result is drawn into the container with the
 * shimmer placeholder, an impression or a failed show hides the container, and opening the ad logs
 * the fragment's eventTag plus "_Native".
 */
package app.browser

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import ads2.AdEventListener
import ads2.NativeAdManager
import admodel.AdError2
import admodel.AdResult
import analytics.Analytics

/**
 * Keeps the fragment only to read its eventTag.
 */
class NativeAdCallback(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private val shimmerContainer: ShimmerFrameLayout,
    private val fragment: HomeFragment
) : AdEventListener() {

    override fun onAdPaid(result: AdResult) {
        NativeAdManager.getInstance().showNativeAd(activity, result, adContainer,shimmerContainer)
    }

    override fun onAdImpression(error: AdError2?) {
        adContainer.visibility = View.GONE
    }

    override fun onAdShowFailed(error: AdError2?) {
        adContainer.visibility = View.GONE
    }

    override fun onAdOpened() {
        Analytics.logEvent(fragment.eventTag + "_Native")
    }
}
