/*
 * Takes a possibly null ad result. A ready result is shown at once; null starts a fresh native ad
 * load whose events go to a NativeAdListener.
 */
package app.ui

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import ads2.NativeAdManager
import admodel.AdResult
import kotlin.jvm.internal.Ref
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class NativeAdLoadCallback(
    val activity: FragmentActivity,
    val adLayout: FrameLayout,
    val shimmerLayout: ShimmerFrameLayout,
    val adKey: Ref.ObjectRef<String>,
) : Function1<AdResult?, Unit> {
    override fun invoke(adResult: AdResult?) {
        if (adResult != null) {
            NativeAdManager.getInstance()
                .showNativeAd(activity, adResult, adLayout, shimmerLayout)
            // Returning here keeps a shown ad from also starting a new load.
            return
        }

        NativeAdManager.getInstance().loadNativeAd(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            R.layout.custom_native_ads_language_first,
            NativeAdListener(activity, adLayout, shimmerLayout, adKey),
        )
    }
}
