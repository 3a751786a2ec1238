/*
 * Acts as a callback that takes a possibly null ad result. A ready result is shown in the
 * container over its shimmer placeholder. A null one starts a fresh native ad load, whose outcome
 * goes to a NativeAdCallback built from the same views and home fragment.
 */
package app.browser

import ads2.NativeAdManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import admodel.AdResult
import com.facebook.shimmer.ShimmerFrameLayout
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class AdLoadAction(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private val shimmerLayout: ShimmerFrameLayout,
    private val callback: HomeFragment
) : (AdResult?) -> Unit {
    
    override fun invoke(adResult: AdResult?) {
        if (adResult != null) {
            NativeAdManager.getInstance().showNativeAd(
                activity, adResult, adContainer, shimmerLayout
            )
        } else {
            NativeAdManager.getInstance().loadNativeAd(
                activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                R.layout.custom_native_ads_language_first,
                NativeAdCallback(activity, adContainer, shimmerLayout, callback)
            )
        }
    }
}
