/*
 * Adapter for the trending list, mixing video rows and native-ad rows from items. Each entry is a
 * ListFunctionBinder that names its view type and binds itself, so the adapter only picks a layout
 * per type and forwards bind calls with onClick as the callback. Ad rows start their own ad load
 * through NativeAdManager when they are bound while their shimmer is still present.
 */
package app.download.ui

import ads.recycler.ListFunctionBinder
import ads2.NativeAdManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.browser.TrendingNativeAdCallback
import com.bumptech.glide.Glide
import com.example.videodownloader.trendingVideos.trendingModel.list
import com.facebook.shimmer.ShimmerFrameLayout
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Rows of the trending page: videos (a tap hands the video and its position to onClick) and
 * native-ad rows, in the order of items.
 */
class TrendingAdapter(private val onClick: (list, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val adId = "ca-app-pub-0000000000000000/0000000000"
    val adTitle = "trending_list_native"
    /**
     * Filled by callers; the adapter never changes it, so callers must notify the adapter after
     * edits.
     */
    val items: MutableList<ListFunctionBinder> = ArrayList()

    class AdapterVideoItem(val video: list) : ListFunctionBinder() {
        override val viewType = VIDEO

        override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int, onLongClickCallback: ((list?, Int) -> Unit)?) {
            val view = viewHolder.itemView
            view.findViewById<TextView>(R.id.trendingTitle).text = video.title
            view.findViewById<TextView>(R.id.trendingDuration).text =
                video.duration?.let { "%d:%02d".format(it / 60, it % 60) } ?: ""
            Glide.with(view.context).load(video.thumbnailUrl).placeholder(R.drawable.placeholder_shape)
                .into(view.findViewById<ImageView>(R.id.trendingThumbnail))
            // Without a callback, the listener is set to null, which clears a listener left on a
            // recycled view.
            view.setOnClickListener(onLongClickCallback?.let { PlayClickListener(it, video, position, 1) })
        }
    }

    /** An ad row loads its own native ad; a failed load hides the row's container. */
    class AdapterAdItem(val adTitle: String, val adId: String) : ListFunctionBinder() {
        override val viewType = AD

        override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int, onLongClickCallback: ((list?, Int) -> Unit)?) {
            val container = viewHolder.itemView.findViewById<FrameLayout>(R.id.trendingAdContainer)
            // A container whose context is not a FragmentActivity gets no ad.
            val activity = container.context as? FragmentActivity ?: return
            // A row bound again already shows its ad, which took the shimmer's place in the container.
            val shimmer = container.findViewById<ShimmerFrameLayout>(R.id.trendingAdShimmer) ?: return
            NativeAdManager.getInstance().loadNativeAd(
                activity, adId, R.layout.custom_native_admob_small,
                TrendingNativeAdCallback(activity, container, shimmer)
            )
        }
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than AD inflates the video row.
        val layout = if (viewType == AD) R.layout.row_trending_ad else R.layout.row_trending_video
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        items[position].bind(holder, position, onClick as (list?, Int) -> Unit)

    override fun getItemCount() = items.size

    private companion object {
        /**
         * Kept distinct so that getItemViewType separates the two row layouts.
         */
        const val VIDEO = 1
        const val AD = 2
    }
}
