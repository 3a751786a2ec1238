/*
 * Contract for binding a row at a position, with an optional long-click callback that takes a
 * nullable list item and an Int.
 */
package ads.recycler

import androidx.recyclerview.widget.RecyclerView
import com.example.videodownloader.trendingVideos.trendingModel.list

abstract class ListFunctionBinder {
    abstract fun bind(
        viewHolder:RecyclerView.ViewHolder,
        position: Int,
        onLongClickCallback: ((list?, Int) -> Unit)?
    )
    abstract val viewType: Int
}
