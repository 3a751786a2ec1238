/*
 * Loads a page into a WebView whose client checks its requests on a background HandlerThread. A
 * DailymotionDetector hands each stream it finds to a VideoTask. The VideoTask builds a MediaItem
 * and posts it to the UI thread, where onVideoFound skips repeated URLs, stores the item in
 * foundVideos and passes it to the picker if one is open. openPicker sets ready, and resetPage
 * clears it together with the found list.
 */
package com.example.videodownloader

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.download.DailymotionDetector
import app.picker.DownloadDialog
import android.net.Uri
import app.ui.DailyMotionPlayerBridge
import app.ui.PageChromeClient
import app.ui.VideoDetectWebViewClient
import app.vimeo.config.PendingVideos
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Plays a trending video's page (extras trendingVideoUrl, trendingVideoTitle) in a web view that
 * watches the page's resource loads for video streams. Streams found before Download is tapped wait
 * in the detector's queue; Download opens the picker, and from then on each one goes straight to it.
 */
class DailyMotionPlayerscreen : AppCompatActivity() {
    var webView: WebView? = null
    var detector: DailymotionDetector? = null

    /**
     * Volatile, so a value written on the UI thread is seen at once by other threads.
     */
    @Volatile
    var ready = false

    /** Streams found on the current page, in the order they were found, each once. */
    val foundVideos = DailyMotionPlayerBridge(this)
    /**
     * The web view client gets a Handler on this thread, so its checks run off the UI thread. The
     * thread has to be started before its looper is read.
     */
    private val checkThread = HandlerThread("Video Check Thread")
    private var picker: DownloadDialog? = null

    /** Takes one found stream (its URL, page, title and quality), then hands it on when run. */
    interface DetectionListener : Runnable {
        fun setup(url: String?, pageUrl: String?, title: String?, quality: String?, screen: DailyMotionPlayerscreen)
    }

    /**
     * Keeps only the values from the latest setup; run builds the item from whatever setup stored
     * last.
     */
    inner class VideoTask : DetectionListener {
        private var url: String? = null
        private var pageUrl: String? = null
        private var title: String? = null
        private var quality: String? = null

        override fun setup(url: String?, pageUrl: String?, title: String?, quality: String?, screen: DailyMotionPlayerscreen) {
            this.url = url
            this.pageUrl = pageUrl
            this.title = title
            this.quality = quality
        }

        override fun run() {
            // A run before any URL has been set does nothing.
            val link = url ?: return
            // The .m3u8 check ignores case, so ".M3U8" also counts as chunked. website is the host
            // part of the page URL, or null when no page URL was given.
            val item = PendingVideos.MediaItem(
                url = link, page = pageUrl, name = title, quality = quality,
                // A stream playlist is downloaded in segments.
                chunked = link.lowercase().contains(".m3u8"),
                website = pageUrl?.let { Uri.parse(it).host }
            )
            // The item is built on the caller's thread, but the found list and the picker are
            // touched only on the UI thread.
            runOnUiThread { onVideoFound(item) }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dailymotion_player)
        findViewById<TextView>(R.id.playerVideoTitle).text = intent.getStringExtra("trendingVideoTitle")
        // Started before the web view client below asks for its looper.
        checkThread.start()
        detector = DailymotionDetector(VideoTask(), this)
        webView = findViewById(R.id.dailymotionWebView)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets the page start playback without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = PageChromeClient()
            webViewClient = VideoDetectWebViewClient(this@DailyMotionPlayerscreen, Handler(checkThread.looper))
            intent.getStringExtra("trendingVideoUrl")?.let { loadUrl(it) }
        }
        findViewById<TextView>(R.id.btnDownloadTrendingVideo).setOnClickListener { openPicker() }
    }

    /**
     * Download: streams queued so far go to the list now (later ones at once), and the picker
     * opens with the videos found; it fills in as more are found.
     */
    fun openPicker() {
        ready = true
        detector?.drainQueue()
        val dialog = DownloadDialog()
        // The picker starts with a copy of the videos found so far; later finds reach it through
        // onVideoFound by way of the picker field.
        dialog.videoList.addAll(foundVideos.videos)
        picker = dialog
        dialog.show(supportFragmentManager, "DownloadDialog")
    }

    /** A new page starts from nothing: no streams found, and Download has to be tapped again. */
    fun resetPage() {
        ready = false
        // The old dialog stops receiving finds but is not dismissed here.
        picker = null
        foundVideos.videos.clear()
    }

    private fun onVideoFound(item: PendingVideos.MediaItem) {
        // Matches on the URL alone, so a stream requested twice appears only once, with the
        // details from its first find.
        if (foundVideos.videos.any { it.url == item.url }) return
        foundVideos.videos.add(item)
        picker?.onVideoFound(item)
    }

    override fun onDestroy() {
        // Destroys the web view and quits both loopers, so the checking threads do not outlive the
        // screen.
        webView?.destroy()
        detector?.handler?.looper?.quit()
        checkThread.quit()
        super.onDestroy()
    }
}
