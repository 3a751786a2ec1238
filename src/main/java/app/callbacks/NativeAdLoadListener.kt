/*
 * Shows a native ad on the settings screen. When a paid ad result arrives, it is handed to the
 * shared native ad manager together with the target container and its shimmer placeholder. On the
 * impression callback, the container is hidden instead.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout
import com.example.videodownloader.activities.SettingScreen
import com.facebook.shimmer.ShimmerFrameLayout
import ads2.AdEventListener
import ads2.NativeAdManager
import admodel.AdError2
import admodel.AdResult

class NativeAdLoadListener(
    val screen: SettingScreen,
    val frameLayout: FrameLayout,
    val shimmerLayout: ShimmerFrameLayout
) : AdEventListener() {
    override fun onAdImpression(error: AdError2?) {
        frameLayout.apply { visibility = View.GONE }
    }

    override fun onAdPaid(result: AdResult) {

        NativeAdManager.getInstance().showNativeAd(
            screen,
            result,
            frameLayout,
            shimmerLayout,
        )
    }
}
