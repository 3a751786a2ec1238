/*
 * Subclasses bind a row into a ViewHolder, using three DownloadedFile callbacks for click, long
 * click and internet click; the click callback also receives a View.
 */
package ads.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadedFile

/**
 * Each subclass binds one row kind, identified by getViewType.
 */
abstract class ListItemBinder {
    abstract fun bind(
        viewHolder:RecyclerView.ViewHolder,
        listClick: (DownloadedFile, Int, View) -> Unit,
        listLongClickCallback: (DownloadedFile, Int) -> Unit,
        internetClickCallback: (DownloadedFile, Int) -> Unit,
        position: Int
    )

    abstract fun getViewType(): Int
}
