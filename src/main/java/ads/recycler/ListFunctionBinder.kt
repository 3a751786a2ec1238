package ads.recycler

import androidx.recyclerview.widget.RecyclerView
import bd.n_2
import com.example.videodownloader.trendingVideos.trendingModel.list
import ld.p_2

abstract class ListFunctionBinder {
    /**
     * The long-click callback is nullable, so implementations must work without it.
     */
    abstract fun bind(
        viewHolder:RecyclerView.ViewHolder,
        position: Int,
        onLongClickCallback: p_2<in list?, in Int, n_2>?
    )
    abstract val viewType: Int
}
