/*
 * The page loads the shared queue once, puts queue.downloads itself in the adapter, and registers
 * serviceListener with the download service while its view exists. When the service reports a
 * finished head, InProgressTask runs at once on the main thread. A stopped download only re-saves
 * the queue and redraws the list. While the page is resumed, tick redraws the list every second so
 * progress and speed stay current.
 */
package com.example.videodownloader.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressDownloadBinding
import app.browser.BaseFragment
import app.browser.DownloadCompleteFragment
import app.browser.DownloadListListener
import app.browser.InProgressTask
import app.download.DownloadQueues
import app.download.SavedVideoStore
import app.download.ui.DownloadListAdapter
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.datamodel.videoDetail
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import java.io.File
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The "In progress" page: the shared download queue with progress, speed, pause/resume, cancel and
 * copy link. While it exists it moves the queue on when the service finishes the head
 * (InProgressTask), handing the finished file to the completed page.
 */
class InProgressFragment : BaseFragment() {
    var completedFragment: DownloadCompleteFragment? = null
    var queueStore: DownloadQueues? = null
    /**
     * This returns the queue's own list, so changes reach both the queue and the adapter. Before
     * onCreateView it is a new empty list, and changes made to it are lost.
     */
    val downloadsList: MutableList<videoDetail> get() = queueStore?.downloads ?: ArrayList()
    private var binding: ProgressDownloadBinding? = null
    private var adapter: DownloadListAdapter? = null
    private val ticker = Handler(Looper.getMainLooper())
    /**
     * The runnable reposts itself every REFRESH_MS, and onPause removes it, so no redraws run
     * while the page is not resumed.
     */
    private val tick = object : Runnable {
        override fun run() {
            adapter?.notifyDataSetChanged()
            ticker.postDelayed(this, REFRESH_MS)
        }
    }
    /**
     * The listener is kept as a field so onDestroyView can check by identity whether the service
     * still holds this page's listener.
     */
    private val serviceListener: (Boolean) -> Unit = { finished ->
        if (finished) InProgressTask(this, 0).run() else notifyListChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        // This lets startDownloads work even before the service has been created.
        MyDownloadManagerClass.attach(context)
        val queue = DownloadQueues.load(context)
        queueStore = queue
        binding = DataBindingUtil.inflate<ProgressDownloadBinding>(inflater, R.layout.fragment_progress, container, false)
        adapter = DownloadListAdapter(DownloadListListener(this), queue.downloads, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // This replaces any earlier page's listener, so the latest page to create its view wins.
        MyDownloadManagerClass.pageListener = serviceListener
        updateEmptyState()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        notifyListChanged()
        // The first timed redraw comes one second after resume; notifyListChanged covers the
        // moment of resume itself.
        ticker.postDelayed(tick, REFRESH_MS)
    }

    override fun onPause() {
        super.onPause()
        ticker.removeCallbacks(tick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared only if it is still this page's, so a newer page's listener
        // survives.
        if (MyDownloadManagerClass.pageListener === serviceListener) MyDownloadManagerClass.pageListener = null
        binding = null
    }

    /** Starts the queue head (after the head finished or was removed); an empty queue stops the service. */
    fun startNextDownload() {
        MyDownloadManagerClass.startDownloads()
    }

    /** The head's file is complete: it joins the saved list and the completed page shows it. */
    fun finishCurrentDownload() {
        // Nothing happens when the queue is empty or there is no context. The head is not removed
        // from downloadsList here.
        val head = downloadsList.firstOrNull() ?: return
        val context = context?.applicationContext ?: return
        val fileName = "${head.name}.${head.type}"
        SavedVideoStore.load(context).add(context, fileName, head.link)
        // The completed page is told only if its view exists. The path is filesDir/name.type,
        // where the service writes the file.
        completedFragment?.takeIf { it.view != null }?.onDownloadCompleted(
            head.name.orEmpty(), head.type.orEmpty(), head.link.orEmpty(), File(context.filesDir, fileName).path
        )
    }

    /** Saves the queue and shows it again. */
    fun notifyListChanged() {
        queueStore?.save(context?.applicationContext)
        adapter?.refresh()
        updateEmptyState()
    }

    private fun updateEmptyState() {
        binding?.infoLayout?.visibility = if (downloadsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Called by the service's host on completion of a download. */
    interface DownloadListener {
        fun onDownloadCompleted(name: String, type: String, videoUrl: String, destPath: String)
    }

    companion object {
        private const val REFRESH_MS = 1000L

        /** Opens the page a queued video was found on in the in-app browser. */
        @JvmStatic
        fun openPage(fragment: InProgressFragment, link: String?) {
            if (link.isNullOrEmpty()) return
            val context = fragment.context ?: return
            context.startActivity(
                Intent(context, BrowserActivity::class.java).putExtra("KEY_URL", link).putExtra("KEY_SITE_NAME", "Site")
            )
        }
    }
}
