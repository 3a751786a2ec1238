/*
 * Contract for binding a DownloadActionListener item at a position into a ViewHolder.
 */
package ads.recycler

import androidx.recyclerview.widget.RecyclerView
import listeners.DownloadActionListener

abstract class AdItemBinder {

    abstract fun bind(viewHolder:RecyclerView.ViewHolder, adItem: DownloadActionListener, position:Int)

    abstract fun getViewType(): Int
}
