/*
 * Shows each entry of items as a thumbnail card, with a play icon on videos. Every bind gives the
 * download button a fresh SaveOrChoiceClickListener built from the item, the constant 2 and this
 * adapter. A tap on the card forwards the item and its current position to onItemClick.
 */
package app.browser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SaveOrChoiceClickListener
import storage.StorageUtils
import kotlin.jvm.internal.Ref
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class StatusAdapter(
    private val onItemClick: (MediaItem, Int) -> Unit
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    val clickable = true

    init {
        StorageUtils.downloadWhatsAppDir.absolutePath
    }

    /**
     * Backs every position; a caller that changes or replaces it must notify the adapter before
     * the list redraws.
     */
    var items = arrayListOf<MediaItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent only resolves
        // the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.status_item, parent, false)
        return StatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]

        // A non-empty result from StorageUtils.videoMimeType for the path marks the item as a video.
        val isVideo = StorageUtils.videoMimeType(item.path).isNotEmpty()
        holder.playIcon.isVisible = isVideo

        // The black placeholder shows until loading ends, and centerCrop fills the ImageView,
        // cropping the excess.
        com.bumptech.glide.Glide.with(context).load(item.path)
            .apply(com.bumptech.glide.request.RequestOptions().placeholder(R.color.black).centerCrop())
            .into(holder.thumbnail)

        // Set on each bind, so a recycled holder never keeps the previous item's listener; the
        // context travels inside a Ref.ObjectRef.
        holder.downloadButton.setOnClickListener(
            SaveOrChoiceClickListener(
                Ref.ObjectRef<Context>().apply { element = context },
                item,
                2,
                this
            )
        )
    }

    /**
     * Views are looked up once per holder, and the holder itself serves as the card's click
     * listener.
     */
    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val thumbnail: ImageView = itemView.findViewById(R.id.imageView)
        val playIcon: ImageView = itemView.findViewById(R.id.iconplayer)
        val downloadButton: ImageView = itemView.findViewById(R.id.downloadIV)

        init {
            // Only the card reaches onItemClick; downloadButton gets its own listener in
            // onBindViewHolder.
            itemView.findViewById<CardView>(R.id.card_view).setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The position is read when clicked, not when the holder is built, because holders
            // move between positions; a holder being removed or rebound has none.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(items[position], position)
        }
    }
}
