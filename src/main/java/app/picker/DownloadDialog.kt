/*
 * Shows the videos found on a page as a list with one marked row. The host fills videoList before
 * showing the dialog. onCreateView sets each item's selected flag from checkedItem and builds the
 * adapter over that same list. Later finds arrive through onVideoFound, and select moves the mark.
 * Both stores are loaded in onAttach, so they are ready before any view exists. PickerViewModel is
 * scoped to the activity, so the host screen sees the same instance.
 */
package app.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadQueues
import app.download.SavedVideoStore
import app.download.ui.QualityListAdapter
import app.vimeo.config.PendingVideos.MediaItem
import app.ui.ClickHandler
import app.ui.ViewClickListener
import quality.QualityClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The picker: lists the videos found on the page with their size, marks the chosen row
 * (checkedItem), Download queues it (app.ui.ClickHandler index 3) and Close empties and closes it
 * (app.ui.ViewClickListener index 2).
 */
class DownloadDialog : DialogFragment() {

    /**
     * The adapter is built over this same list, so items added here appear once the adapter is
     * notified.
     */
    val videoList = ArrayList<MediaItem>()
    /**
     * Index into videoList, starting at 0, so the first video comes preselected.
     */
    var checkedItem = 0
    lateinit var mContext: Context

    /** The download queue (downloads.dat), read when the picker opens. */
    lateinit var videoDownloadQueues: DownloadQueues

    /** The saved (completed) videos, read when the picker opens. */
    lateinit var alreadyCompletedVideos: SavedVideoStore
    /**
     * Created from the activity's ViewModelProvider, so the instance outlives this dialog and is
     * shared with the host screen.
     */
    val viewModel: PickerViewModel by lazy { ViewModelProvider(requireActivity())[PickerViewModel::class.java] }
    var adapter: QualityListAdapter? = null
    /**
     * Null before onCreateView, so onVideoFound calls that come earlier only update the list.
     */
    private var emptyView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        videoDownloadQueues = DownloadQueues.load(context)
        alreadyCompletedVideos = SavedVideoStore.load(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.download_dialog, container, false)
        // Items may arrive with any selected flag, so the mark is rewritten from checkedItem here;
        // an empty list marks nothing.
        videoList.forEachIndexed { i, item -> item.selected = i == checkedItem }
        adapter = QualityListAdapter(videoList, mContext, QualityClickListener(this))
        view.findViewById<RecyclerView>(R.id.rvVideoQualities).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@DownloadDialog.adapter
        }
        emptyView = view.findViewById(R.id.tvNoVideo)
        // Shown only while nothing has been found; onVideoFound hides it when the first video
        // arrives.
        emptyView?.visibility = if (videoList.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ViewClickListener(this, 2))
        view.findViewById<View>(R.id.btnDownloadSelected)
            .setOnClickListener { if (checkedItem in videoList.indices) ClickHandler(this, 3).onClick(it) }
        return view
    }

    /**
     * A video found while the picker is open joins its list.
     */
    fun onVideoFound(item: MediaItem) {
        // Only the first video added to an empty list comes marked, which matches checkedItem
        // starting at 0; later finds arrive unmarked.
        item.selected = videoList.isEmpty()
        videoList.add(item)
        // Only the new last row is inserted instead of rebinding the whole list. The adapter is
        // null until the view exists.
        adapter?.notifyItemInserted(videoList.size - 1)
        emptyView?.visibility = View.GONE
    }

    /**
     * Marks the chosen row.
     */
    fun select(position: Int) {
        checkedItem = position
        // Every item is rewritten, so at most one is marked. For example, position 2 in a list of
        // four marks only the third item, and a position outside the list marks none.
        videoList.forEachIndexed { i, item -> item.selected = i == position }
        adapter?.notifyDataSetChanged()
    }
}
