package ads.recycler

import androidx.recyclerview.widget.RecyclerView
import ld.p_2
import ld.q_2

/**
 * Each subclass binds one row kind, identified by viewType.
 */
abstract class ListItemBinder {
    abstract fun bind(
        viewHolder:RecyclerView.ViewHolder,
        listClick: q_2<*, *, *, *>?,
        listLongClickCallback: p_2<*, *, *>?,
        internetClickCallback: p_2<*, *, *>?,
        position: Int
    )

    abstract val viewType: Int
}
