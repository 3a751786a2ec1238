/*
 * Meant to observe LiveData of native ad results; each new non-null value is rendered again, so a
 * repeated emission redraws the ad.
 */
package app.callbacks

import admodel.AdResult
import ads2.NativeAdManager
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Shows each native ad that arrives in the container and hides the shimmer; null (cleared) shows
 * nothing.
 */
class NativeAdBinder(
    val activity: Activity,
    val container: FrameLayout,
    val shimmer: ShimmerFrameLayout
) : Observer<AdResult?> {
    override fun onChanged(value: AdResult?) {
        // A finishing activity gets no ad drawn into it.
        if (value == null || activity.isFinishing) return
        NativeAdManager.getInstance().showNativeAd(activity, value, container, shimmer)
    }
}
