/*
 * Shows the download queue as a RecyclerView, with a progress row layout for queued videos and a
 * native-ad row layout. Each row is an AdItemBinder that reports its view type (1 for video, 2 for
 * ad) and binds itself. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * hands the binder the shared DownloadActionListener. Video rows read live state from
 * MyDownloadManagerClass (paused, useBuffer, outputFile or outputBuffer, lastSize) and the saved
 * file on disk, so every rebind recomputes speed, size and progress. Rows are built only in
 * refresh, which must run again after the video list or the paused state changes.
 */
package app.download.ui

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.recycler.AdItemBinder
import ads.recycler.DownloadableListItems
import ads.recycler.NativeAdViewHolder
import app.browser.DownloadListListener
import com.bumptech.glide.Glide
import com.example.videodownloader.datamodel.videoDetail
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import app.dialog.AppUtils
import listeners.DownloadActionListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import java.io.File
import java.text.DecimalFormat
import kotlin.math.min

class DownloadListAdapter(
    listener: DownloadListListener,
    videos: ArrayList<videoDetail>,
    showAds: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DownloadableListItems {
    /**
     * The DownloadListListener passed in is stored as a DownloadActionListener, so it must be one.
     * The same instance goes to every row's bind and every click listener.
     */
    private val downloadClick: DownloadActionListener = listener
    /**
     * Holds the caller's list by reference, not as a copy. Rows are built from it only in refresh,
     * so edits to that list appear only after refresh.
     */
    private val videos: List<videoDetail>
    var showAds: Boolean
    /**
     * Row binders in display order. Its size is the item count, and each entry supplies the view
     * type for its position.
     */
    private val itemList: ArrayList<AdItemBinder>
    /**
     * Ad objects keyed by adapter position. onBindViewHolder copies the entry into an AdItem just
     * before binding it, and a missing key gives null.
     */
    private val itemCache = HashMap<Int, Any>()
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].getViewType()
    }

    /**
     * paused is fixed when refresh creates the row, so a change in pause state shows only after
     * refresh builds new rows.
     */
    class VideoItem(private val video: videoDetail, private val paused: Boolean) : AdItemBinder() {

        override fun bind(
            holder: RecyclerView.ViewHolder,
            downloadClickListener: DownloadActionListener,
            pos: Int
        ) {
            val holderV = holder as ProgressViewHolder
            // The Dailymotion site prefix from resources plus a trailing slash. Both the thumbnail
            // check and the size check below use it, ignoring case.
            val dailyMotionPrefix =
                holderV.itemView.context.resources.getString(R.string.dailymotion_url) + "/"
            val baseUrl: String?
            var thumbnailUrl: String?

            if (paused) {
                holderV.itemView.findViewById<TextView>(R.id.VideoIsPaused).visibility =
                    View.VISIBLE
                holderV.itemView.findViewById<TextView>(R.id.downloadedSize).visibility =
                    View.GONE
            } else {
                holderV.itemView.findViewById<TextView>(R.id.VideoIsPaused).visibility = View.GONE
                holderV.itemView.findViewById<TextView>(R.id.downloadedSize).visibility =
                    View.VISIBLE
            }

            // The prefix match ignores case; a null page is not a Dailymotion page.
            if (video.page?.startsWith(dailyMotionPrefix, true) == true) {
                // thumbnail url: prefix + "thumbnail" + rest of the page path (starting at the prefix's slash)
                baseUrl = video.page?.substring(0..<dailyMotionPrefix.length)
                // With prefix P/ and page P/video/abc, baseUrl is P/ and the remaining part starts
                // at the prefix's slash, giving P/thumbnail/video/abc. baseUrl is cut from the
                // page, so it keeps the page's own casing.
                thumbnailUrl = baseUrl + "thumbnail" +
                    video.page?.substring(
                        (dailyMotionPrefix.length - 1)..<video.page!!.length
                    )
            } else {
                // For any other page the video link itself is the image source. Glide shows
                // app_icon until the image loads.
                thumbnailUrl = video.link
            }

            Glide.with(holderV.itemView.context).load(thumbnailUrl).placeholder(R.drawable.app_icon)
                .into(holderV.itemView.findViewById<ImageView>(R.id.iv_video_thumbnail))

            // Kind 0 makes the cross button open the cancel dialog, which deletes this position
            // only when the user confirms.
            holderV.itemView.findViewById<ImageView>(R.id.iv_btnCross)
                .setOnClickListener(
                    DownloadItemClickListener(
                        pos,
                        holderV,
                        downloadClickListener,
                        0
                    )
                )

            // The thumbnail opens the page the video was found on.
            holderV.itemView.findViewById<ImageView>(R.id.iv_video_thumbnail)
                .setOnClickListener { downloadClickListener.onItemOpen(pos) }

            // The ?. skips this when the layout has no copy-link view.
            holderV.itemView.findViewById<ImageView>(R.id.iv_copy_link)
                ?.setOnClickListener(
                    DownloadClickListener(
                        downloadClickListener,
                        pos
                    )
                )

            // The toggle gets the same paused flag that picks the button icon below, so the icon
            // and the action stay in step.
            holderV.itemView.findViewById<ImageView>(R.id.pauseDownloadButton1)
                .setOnClickListener(PauseToggleListener(paused, downloadClickListener, pos))
            // Directory where the expected output file is looked up by name further down.
            val appOutputDirPath = AppUtils.getAppFilesPath(holderV.itemView.context)

            val downloadSpeed: Long

            // Progress is read either from the in-memory buffer or from the file on disk,
            // whichever the download manager is writing to. Only the head (position 0) is being
            // downloaded, so only its row measures speed against lastSize.
            if (pos != 0) {
                // Rows after the head always show 0 per second.
                downloadSpeed = 0
            } else if (!MyDownloadManagerClass.useBuffer) {

                // Example: if the file was 3,000,000 bytes at the last bind and is 3,500,000 now,
                // speed is 500,000 and lastSize becomes 3,500,000. No time is measured, so the
                // figure is bytes since the previous head bind, and two quick rebinds show a speed
                // near zero.
                val outputFile = MyDownloadManagerClass.outputFile
                if (outputFile != null) {

                    // get total size of the file
                    val downloadedSize = outputFile.length()

                    // get difference between current file size and last size
                    downloadSpeed = downloadedSize - MyDownloadManagerClass.lastSize

                    // reset last size
                    MyDownloadManagerClass.lastSize = downloadedSize
                } else {
                    downloadSpeed = 0
                }

            } else {

                // Same measure as the file branch, taken from the in-memory buffer's size.
                // lastSize is shared by both branches.
                val outputBuffer = MyDownloadManagerClass.outputBuffer
                if (outputBuffer != null) {

                    // get total size of the data in buffer
                    val downloadedSize = outputBuffer.size().toLong()
                    // get difference between current buffer size and last size
                    downloadSpeed = downloadedSize - MyDownloadManagerClass.lastSize

                    // reset last size
                    MyDownloadManagerClass.lastSize = downloadedSize
                } else {
                    downloadSpeed = 0
                }
            }

            // Renders the byte count in short form, for example roughly 500 kB, followed by /S.
            val internetSpeed =
                Formatter.formatShortFileSize(
                    holderV.itemView.context,
                    downloadSpeed
                ) + "/" + "S"

            holderV.itemView.findViewById<TextView>(R.id.internetspeed).text = internetSpeed

            holderV.itemView.findViewById<TextView>(R.id.tv_videoName).text = video.name
            // The expected file name is name, a dot, then type; name clip with type mp4 looks for
            // clip.mp4 in the app files directory.
            val ext = "." + video.type
            val output = video.name + ext
            val saveFile = File(appOutputDirPath, output)
            if (saveFile.exists()) {
                // Like the thumbnail check, this prefix match ignores case. Matching pages take
                // the size-only branch even when a total size is known.
                if (video.size?.toLongOrNull() != null
                    && video.page?.startsWith(dailyMotionPrefix, true) != true
                ) {
                    // Example: 25,000,000 bytes on disk with a size of 100,000,000 gives 25.0,
                    // shown as 25.00% with progress 25. The pattern pads small values, so 5.5
                    // shows as 05.50, and min caps the value at 100 if the file grows past the
                    // stated size.
                    val len = saveFile.length()
                    val size: Double = len.toDouble()
                    val fileSize = Formatter.formatFileSize(holderV.itemView.context, len)
                    val downloadedPercentageValue =
                        min((size * 100.0 / video.size!!.toLong()), 100.0)
                    val decimalFormat = DecimalFormat("00.00")
                    val percentage = decimalFormat.format(downloadedPercentageValue)
                    holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).progress =
                        downloadedPercentageValue.toInt()
                    val progressDesc =
                        fileSize + " / " + Formatter.formatFileSize(
                            holderV.itemView.context,
                            video.size!!.toLong()
                        ) + " " + percentage + "%"
                    holderV.itemView.findViewById<TextView>(R.id.downloadedSize).text =
                        progressDesc
                } else {
                    // Without a parsable size, or on a Dailymotion page, no percentage can be
                    // shown. Only the bytes so far appear, the bar is indeterminate while running,
                    // and it is turned back to determinate when paused.
                    val fileSize = saveFile.length()
                    val progressDesc =
                        Formatter.formatShortFileSize(holderV.itemView.context, fileSize)
                    holderV.itemView.findViewById<TextView>(R.id.downloadedSize).text =
                        progressDesc
                    if (!paused) {
                        // Sets the flag only when it is not already indeterminate.
                        if (!holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).isIndeterminate)
                            holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).isIndeterminate =
                                true
                    } else {
                        holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).isIndeterminate =
                            false
                    }
                }
            } else {
                // No file yet, so progress is zero. The total is shown only when size parses as a
                // number.
                if (video.size?.toLongOrNull() != null) {
                    val progressDesc =
                        ("0KB / " + Formatter.formatShortFileSize(
                            holderV.itemView.context,
                            video.size!!.toLong()
                        ) + " 0%")
                    holderV.itemView.findViewById<TextView>(R.id.downloadedSize).text =
                        progressDesc
                    holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).progress = 0
                } else {
                    val progressDesc = "0" + "kB"
                    holderV.itemView.findViewById<TextView>(R.id.downloadedSize).text =
                        progressDesc
                    holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).progress = 0
                }
            }

            // A paused row shows the download icon, and PauseToggleListener resumes it. A running
            // row shows the pause icon and pauses it.
            if (paused)
                holderV.itemView.findViewById<ImageView>(R.id.pauseDownloadButton1)
                    .setImageResource(R.drawable.ic_download_a_file)
            else
                holderV.itemView.findViewById<ImageView>(R.id.pauseDownloadButton1)
                    .setImageResource(R.drawable.ic_pause_single_video)

            // The progress drawable is replaced on every bind, loaded through the cross button's
            // context.
            holderV.itemView.findViewById<ProgressBar>(R.id.video_progressBar).progressDrawable =
                holderV.itemView.findViewById<ImageView>(R.id.iv_btnCross).context.getDrawable(R.drawable.progress_bar_style)

        }

        /**
         * Type 1 makes onCreateViewHolder inflate the progress layout.
         */
        override fun getViewType(): Int {
            return 1
        }
    }

    /**
     * Adds no view fields, so bind looks up every view by id on each call.
     */
    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Ad row. ad is set from itemCache just before bind and is passed to the holder through
     * updateAdState with two null arguments.
     */
    class AdItem : AdItemBinder() {
        var ad: Any? = null
        override fun bind(
            holder: RecyclerView.ViewHolder,
            downloadClickListener: DownloadActionListener,
            pos: Int
        ) {
            val holder = holder as NativeAdViewHolder
            holder.updateAdState(null, null, ad)
        }

        override fun getViewType(): Int {
            // Any type other than 1 gets the ad layout.
            return 2
        }
    }

    /**
     * Ad rows receive their cached ad first, then every row binds itself with the shared listener
     * and its adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (item is AdItem) {
            item.ad = itemCache[position]
        }
        itemCount
        item.bind(holder, downloadClick, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Type 1 gets a progress row. Every other type, including 2, gets the ad layout and a
        // NativeAdViewHolder that receives this adapter.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_download_item, parent, false)
            return ProgressViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_ad_list_item, parent, false)
            return NativeAdViewHolder(view, this)
        }
    }

    /**
     * videos and itemList are assigned before refresh, which reads the one and fills the other.
     */
    init {
        this.videos = videos
        this.showAds = showAds
        itemList = ArrayList()
        refresh()
    }

    /** One row per queued video; the head shows as paused while the service is paused. */
    fun refresh() {
        // Clearing first keeps no rows from an earlier build. For three videos while the service
        // is paused, the flags come out true, false, false.
        itemList.clear()
        videos.forEachIndexed { i, video -> itemList.add(VideoItem(video, i == 0 && MyDownloadManagerClass.paused)) }
        // Every position may have shifted, so all rows are redrawn.
        notifyDataSetChanged()
    }
}
