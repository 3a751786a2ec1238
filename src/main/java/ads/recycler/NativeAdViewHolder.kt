/*
 * Holds a native ad row's views, looked up by id at construction, and switches between a loading
 * spinner and the ad view depending on whether an ad object is passed in.
 */
package ads.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.ads.nativead.NativeAdView
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class NativeAdViewHolder(val view: View, callback: DownloadableListItems) :
    RecyclerView.ViewHolder(view) {

    val nativeAdView: NativeAdView = view.findViewById(R.id.admobNativeAdView)
    val loadingView: SpinKitView = view.findViewById(R.id.spin_kit)



    /**
     * A null nativeAd shows the spinner without changing nativeAdView's visibility; any non-null
     * object hides the spinner and shows the ad view.
     */
    fun updateAdState(headerView: String?, footerView: String?, nativeAd: Any?) {
        if (nativeAd == null) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.GONE
            nativeAdView.visibility = View.VISIBLE
        }
    }
}
