/*
 * Lists the quality options for a video as selectable rows, each with a quality label, an optional
 * file size, and colors for the selected or unselected state. Binding reads only the MediaItem at
 * that position, so a change in selection shows only after the rows are bound again. Each row's
 * click goes to a RenameClickListener built from the callback, the item, its position and kind 1.
 */
package app.download.ui

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppUtils
import app.vimeo.config.PendingVideos.MediaItem
import quality.QualityClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class QualityListAdapter(
    private var items: ArrayList<MediaItem>,
    private val context: Context,
    clickListener: QualityClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val callback = clickListener

    override fun getItemCount(): Int {
        return items.size
    }

    class QualityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Matches RecyclerView's default view type of 0. onCreateViewHolder ignores viewType
             * and always inflates supported_video_item.
             */
            const val viewType = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as QualityViewHolder

        val item = items[position]

        // Dailymotion items hide the size text. Visibility is set in both branches so a recycled
        // row does not keep the other state.
        if (AppUtils.isDailymotionUrl(context, item)) {
            h.itemView.findViewById<TextView>(R.id.tvFileSize).visibility =
                View.GONE
        } else {
            h.itemView.findViewById<TextView>(R.id.tvFileSize).visibility = View.VISIBLE
        }

        // Only the exact text Unknown Quality is replaced by the p240 string resource. Any other
        // quality is shown through toString.
        if (item.quality == "Unknown Quality") {
            h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl)?.text =
                context.getString(R.string.p240)
        } else {
            h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl)?.text =
                item.quality.toString()
        }

        // With no size, the size text is emptied, so a recycled row shows no stale size.
        if (item.size != null) {
            // The size is converted with toLong and shown in short form; 1,500,000 bytes shows as
            // roughly 1.5 MB.
            val fileSize = Formatter.formatShortFileSize(context, item.size!!.toLong())
            h.itemView.findViewById<TextView>(R.id.tvFileSize).text = fileSize
        } else {
            h.itemView.findViewById<TextView>(R.id.tvFileSize).text = ""
        }


        // Selected rows get the selected background and white text. Both branches set the
        // background and both text colors so recycled rows lose the other state.
        if (item.selected) {
            h.itemView.findViewById<LinearLayout>(R.id.layoutVideoItem)
                .setBackgroundResource(R.drawable.selected_quality_bg)
            h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).setTextColor(h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).context.resources.getColor(R.color.white))
            h.itemView.findViewById<TextView>(R.id.tvFileSize).setTextColor(h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).context.resources.getColor(R.color.white))
        } else {
            h.itemView.findViewById<LinearLayout>(R.id.layoutVideoItem)
                .setBackgroundResource(R.drawable.unselected_quality_video)
            h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).setTextColor(h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).context.resources.getColor(R.color.black))
            h.itemView.findViewById<TextView>(R.id.tvFileSize).setTextColor(h.itemView.findViewById<TextView>(R.id.tvVideoQualityLbl).context.resources.getColor(R.color.un_selected))
        }

        // A new listener is attached on each bind, so the click uses this bind's item and
        // position.
        h.itemView.setOnClickListener(RenameClickListener(callback, item, position, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View

        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.supported_video_item, parent, false)
        return QualityViewHolder(view)
    }
}
