/*
 * Runs the in-app browser page. onViewCreated sets up the web view with a BrowserWebClient that
 * sniffs pages on its own HandlerThread, a progress chrome client and a tap gesture listener. It
 * then starts the ad-block load and shows and loads pendingUrl. Found videos collect in
 * pendingVideos through addFoundVideo. openPicker switches to immediate examination and opens
 * DownloadDialog with the videos found so far.
 */
package app.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import app.adblock.AdBlockManager
import app.download.DetectWorker
import app.picker.DownloadDialog
import app.vimeo.config.PendingVideos
import app.vimeo.config.VimeoConfigLoader
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The browser page: loads pendingUrl in its web view, keeps the URL bar and currentUrl on the page
 * shown, collects the videos found on the page and opens the picker with them.
 */
class BrowserFragment : BaseFragment() {

    /**
     * Companion fields are shared by every BrowserFragment, so a newer page overwrites the URL an
     * older one shows.
     */
    companion object {
        /** URL of the page being shown. */
        var currentUrl: String = ""

        /** URL the next browser page opens with (set before the fragment is made). */
        var pendingUrl: String = ""
    }

    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    var loadingView: View? = null
    var currentView: View? = null
    var pendingVideos: PendingVideos? = null
    var detectWorker: DetectWorker? = null

    /** Set once the user asked to download: found videos are then examined at once. */
    var downloadNow = false
    /**
     * Filled with the web view's user agent in onViewCreated; a missing user agent is stored as an
     * empty string.
     */
    val requestHeaders = HashMap<String, String>()
    /**
     * Its filter load starts in onViewCreated. Until hosts is filled, isBlockedUrl returns false
     * for every URL.
     */
    val adBlockManager = AdBlockManager(AdFilterCallback(this))
    private var picker: DownloadDialog? = null

    /** Sets the URL bar text and currentUrl. */
    inner class Update : Runnable {
        var urlText: String? = null

        /**
         * The bar text is set even when urlText is null; in that case currentUrl keeps its old
         * value.
         */
        override fun run() {
            (findCachedView(R.id.urlBox) as TextView?)?.text = urlText
            currentUrl = urlText ?: return
        }
    }

    /**
     * Searches the current view on every call, and returns null before onCreateView or after the
     * view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun isBlockedUrl(url: String): Boolean = adBlockManager.isBlocked(url)

    fun getBlockList(): Any? = adBlockManager.hosts

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_browser, container, false)

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up when the host is not an AppCompatActivity.
        val activity = hostActivity() ?: return
        progressBar = view.findViewById(R.id.progressBar)
        loadingView = view.findViewById(R.id.loadingView)
        pendingVideos = PendingVideos(activity)
        detectWorker = DetectWorker(ExtractionCallback(this), activity)
        adBlockManager.load()
        // Page sniffing runs on this thread's looper, off the main thread.
        val sniffThread = HandlerThread("Video Sniff Thread").apply { start() }
        webView = view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            requestHeaders["User-Agent"] = settings.userAgentString ?: ""
            webViewClient = BrowserWebClient(
                this@BrowserFragment,
                VimeoConfigLoader(activity, VideoExtractionListener(this@BrowserFragment)),
                Handler(sniffThread.looper)
            )
            webChromeClient = ProgressChromeClient(this@BrowserFragment)
            val gestures = GestureDetector(activity, GestureTapListener(this@BrowserFragment))
            // Returning false lets the web view still handle the touch after the gesture detector
            // has seen it.
            setOnTouchListener { _, event -> gestures.onTouchEvent(event); false }
        }
        view.findViewById<View>(R.id.btnDownloadVideo).setOnClickListener { openPicker() }
        // Run directly rather than posted, so the URL bar shows pendingUrl before loading starts.
        Update().apply { urlText = pendingUrl }.run()
        webView?.loadUrl(pendingUrl)
    }

    /**
     * The Download button: found videos queued so far are examined now (and later ones at once),
     * and the picker opens with the videos found; it fills in as more are found.
     */
    fun openPicker() {
        downloadNow = true
        detectWorker?.drainQueue()
        val dialog = DownloadDialog()
        // The dialog's list receives the videos found so far; later finds reach it through
        // onVideoFound.
        dialog.videoList.addAll(pendingVideos?.videos.orEmpty())
        picker = dialog
        dialog.show(childFragmentManager, "DownloadDialog")
    }

    /**
     * Called on the main thread for each examined video; a URL already in the list is skipped.
     */
    fun addFoundVideo(item: PendingVideos.MediaItem) {
        val videos = pendingVideos?.videos ?: return
        // Duplicates are judged by URL alone, so of two items with the same url but different
        // details, the first one stays.
        if (videos.any { it.url == item.url }) return
        videos.add(item)
        picker?.onVideoFound(item)
    }

    override fun onDestroyView() {
        // The web view is destroyed and dropped, and the detect worker's looper is quit so its
        // thread can end.
        webView?.destroy()
        webView = null
        detectWorker?.handler?.looper?.quit()
        clearCache()
        super.onDestroyView()
    }
}
