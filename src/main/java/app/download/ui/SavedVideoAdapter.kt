/*
 * Shows saved downloads in a RecyclerView. updateItems wraps each DownloadedFile in a VideoItem
 * binder and redraws the whole list. Each binder reports a view type, onCreateViewHolder inflates
 * the matching row or ad layout, and onBindViewHolder lets the binder fill the row and wire its
 * buttons to the three callbacks given to the adapter. selectionMode is read at each bind to swap
 * the settings icon for the checkbox, so a change shows only after rows are bound again.
 */
package app.download.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.getAppFilesPath
import app.download.DownloadedFile
import ads.recycler.DownloadableListItems
import ads.recycler.ListItemBinder
import ads.recycler.NativeAdViewHolder
import com.bumptech.glide.Glide
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

@Suppress("DEPRECATION")
class SavedVideoAdapter(
    private val context: Context,
    private val onVideoClick: (DownloadedFile, Int, View) -> Unit,
    private val onSelectAllClick: (DownloadedFile, Int) -> Unit,
    private val onPlayClick: (DownloadedFile, Int) -> Unit,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() ,
    DownloadableListItems {

    /**
     * Binders in display order. updateItems replaces the list as a whole, and an index in it is
     * the adapter position.
     */
    private val itemList: ArrayList<ListItemBinder> = ArrayList()
    /**
     * Holds the size text of the most recently bound existing file; each VideoItem writes it just
     * before showing it.
     */
    private var sizeLabel: String = ""
    /**
     * Read only in onBindViewHolder, so after setting it the rows need a rebind before they switch
     * between the settings icon and the checkbox.
     */
    var selectionMode = false
    /**
     * Ad data keyed by adapter position, copied onto an AdItem each time that position is bound.
     */
    private val itemData: HashMap<Int, Any?> = HashMap()

    /**
     * Rebuilds the rows from a new list. Every element must be a DownloadedFile, and every row is
     * redrawn, not just the ones that changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(itemList1: ArrayList<*>) {
        this.itemList.clear()
        for (video in itemList1) {
            video as DownloadedFile
            try {
                itemCount
                this.itemList.add(VideoItem(video, onVideoClick,onSelectAllClick,onPlayClick))
            } catch (e: Exception) {

            }
        }
        notifyDataSetChanged() // refresh UI because adapter data updated
    }

    /**
     * Delegates to the binder: 1 for a video row, 2 for an AdItem.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].getViewType()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
    /**
     * Binder for an ad row. onBindViewHolder sets data before bind, and bind hands it to the
     * holder with no header or footer.
     */
    class AdItem : ListItemBinder()  {
        var data: Any? = null
        override fun getViewType(): Int = 2

        override fun bind(
            holder: RecyclerView.ViewHolder,
            callback: (DownloadedFile, Int, View) -> Unit,
            callBackSelectAll: (DownloadedFile, Int) -> Unit,
            callBackPlayVideo: (DownloadedFile, Int) -> Unit,
            position: Int
        ) {
            holder as NativeAdViewHolder
            holder.updateAdState(
                headerView = null,
                footerView = null,
                (data)
            )
        }
    }

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view){

    }
    /**
     * Type 1 inflates the saved-video row. Any other type, including an AdItem's 2, gets the ad
     * layout in a NativeAdViewHolder that keeps a reference to this adapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.saved_video_item, viewGroup, false)
            VideoViewHolder(v)
        } else {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_completed_ad_item, viewGroup, false)
            NativeAdViewHolder(v,this)
        }

    }

    inner class VideoItem(
        private val video: DownloadedFile,
        private val callBack: (DownloadedFile, Int, View) -> Unit,
        private val callBackSelectAll: (DownloadedFile, Int) -> Unit,
        private val callBackPlayVideo: (DownloadedFile, Int) -> Unit
     ): ListItemBinder() {

        override fun getViewType(): Int {
            return 1
        }
        /**
         * Looks up the file by name under the app files path and fills the row, then sets every
         * click listener. Delete, share, rename, select and settings all call callBack with the
         * tapped View, so the receiver tells them apart by that View. callBack is the binder's own
         * field, while the select-all and play callbacks are bind's parameters; both come from the
         * same adapter lambdas.
         */
        override fun bind(
            holder: RecyclerView.ViewHolder,
            callback: (DownloadedFile, Int, View) -> Unit,
            callBackSelectAll: (DownloadedFile, Int) -> Unit,
            callBackPlayVideo: (DownloadedFile, Int) -> Unit,
            position: Int
        ){
            holder as VideoViewHolder
                val path = holder.itemView.context.getAppFilesPath()
                val file = File(path, video.fileName.toString())
                // Name, size and thumbnail come from the file when it exists; otherwise the row
                // shows the name with no size and the placeholder, not what a reused view showed.
                if (file.exists()) {
                    val textSize = Formatter.formatFileSize(holder.itemView.context, file.length())
                    sizeLabel = textSize

                    holder.itemView.findViewById<TextView>(R.id.tv_saved_videoname).text =
                        video.fileName.toString()
                    holder.itemView.findViewById<TextView>(R.id.downloadedvideoSize).text =
                        sizeLabel
                    // Glide loads the thumbnail from the local path and shows the app icon until
                    // it arrives.
                    Glide.with(holder.itemView.context).load(file.absolutePath)
                        .placeholder(R.drawable.app_icon).into(holder.itemView.findViewById<ImageView>(R.id.iv_saved_video_thumbnail))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_saved_videoname).text = video.fileName.toString()
                    holder.itemView.findViewById<TextView>(R.id.downloadedvideoSize).text = ""
                    // Clearing first stops an earlier Glide load on this recycled view from later
                    // replacing the placeholder.
                    Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<ImageView>(R.id.iv_saved_video_thumbnail))
                    holder.itemView.findViewById<ImageView>(R.id.iv_saved_video_thumbnail).setImageResource(R.drawable.app_icon)
                }

                // The checkbox image follows the file's selected flag on every bind, so a recycled
                // row never keeps another file's state.
                if (video.selected) {
                    holder.itemView.findViewById<ImageView>(R.id.cb_video)
                        .setImageResource(R.drawable.ic_selected_saved)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.cb_video)
                        .setImageResource(R.drawable.ic_unselect_saved)
                }
                holder.itemView.findViewById<ImageView>(R.id.ivSelectVideo)
                    .setOnClickListener(
                        ItemClickListener(
                            callBack,
                            video, position, 0
                        )
                    )
            holder.itemView.findViewById<ImageView>(R.id.ivDelete)
                .setOnClickListener(
                    ActionClickListener(
                        callBack, video,
                        position,
                        0
                    )
                )
                holder.itemView.findViewById<ImageView>(R.id.ivShare)
                    .setOnClickListener(
                        ShareClickListener(
                            callBack, video,
                            position
                        )
                    )
                holder.itemView.findViewById<ImageView>(R.id.ivRename)
                    .setOnClickListener(
                        RenameClickListener(
                            callBack, video,
                            position, 0
                        )
                    )
                // A tap anywhere else on the row plays the file through PlayClickListener mode 0.
                holder.itemView.setOnClickListener(
                    PlayClickListener(
                        callBackPlayVideo, video, position, 0
                    )
                )
                // Safe-called lookup, so nothing is wired when the layout has no such view.
                // ItemClickListener mode 1 calls callBack the same way mode 0 does.
                holder.itemView.findViewById<ImageView>(R.id.iv_setting)
                    ?.setOnClickListener(
                        ItemClickListener(
                            callBack, video,
                            position, 1
                        )
                    )
                // The checkbox uses mode 1, so callBackSelectAll receives only the file and its
                // position, no View.
                holder.itemView.findViewById<ImageView>(R.id.cb_video)
                    ?.setOnClickListener(
                        ActionClickListener(callBackSelectAll, video, position, 1)
                    )

        }

    }

    /**
     * Binds the row at a position. An AdItem first gets that position's ad data, or null when none
     * is stored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (item as? AdItem)?.data = itemData[position]
        itemCount
        item.bind(holder,
            onVideoClick,
            onSelectAllClick,
            onPlayClick,
            position)
        // Runs after bind on every row so recycled views match the current mode. INVISIBLE keeps
        // the hidden icon's space, so the row does not shift, and the safe calls leave rows
        // without these views untouched.
        if (selectionMode) {
            holder.itemView.findViewById<ImageView>(R.id.iv_setting)?.visibility = View.INVISIBLE
            holder.itemView.findViewById<ImageView>(R.id.cb_video)?.visibility = View.VISIBLE

        } else {

            holder.itemView.findViewById<ImageView>(R.id.iv_setting)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.cb_video)?.visibility = View.INVISIBLE

        }
    }
}
