package com.example.videodownloader

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.download.DailymotionDetector
import app.download.PendingItem
import app.ui.PageChromeClient
import app.ui.VideoDetectWebViewClient
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Plays a trending video's page (extras trendingVideoUrl, trendingVideoTitle) in a web view that
 * watches the page's resource loads for video streams. Streams found before Download is tapped wait
 * in the detector's queue; once the screen is ready each one goes straight to the picker.
 */
class DailyMotionPlayerscreen : AppCompatActivity() {
    var webView: WebView? = null
    var detector: DailymotionDetector? = null

    @Volatile
    var ready = false

    /** Streams found on the current page, in the order they were found. */
    val foundVideos = ArrayList<PendingItem>()
    private val checkThread = HandlerThread("Video Check Thread")

    /** Takes one found stream (its URL, page, title and quality), then hands it on when run. */
    interface DetectionListener : Runnable {
        fun setup(url: String?, pageUrl: String?, title: String?, quality: String?, screen: DailyMotionPlayerscreen)
    }

    inner class VideoTask : DetectionListener {
        private val item = PendingItem()

        override fun setup(url: String?, pageUrl: String?, title: String?, quality: String?, screen: DailyMotionPlayerscreen) {
            item.url = url
            item.title = title
            item.quality = quality
            item.format = pageUrl
        }

        override fun run() {
            val found = PendingItem().also {
                it.url = item.url; it.title = item.title; it.quality = item.quality; it.format = item.format
            }
            runOnUiThread { onVideoFound(found) }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dailymotion_player)
        findViewById<TextView>(R.id.playerVideoTitle).text = intent.getStringExtra("trendingVideoTitle")
        checkThread.start()
        detector = DailymotionDetector(VideoTask(), this)
        webView = findViewById(R.id.dailymotionWebView)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = PageChromeClient()
            webViewClient = VideoDetectWebViewClient(this@DailyMotionPlayerscreen, Handler(checkThread.looper))
            intent.getStringExtra("trendingVideoUrl")?.let { loadUrl(it) }
        }
        findViewById<TextView>(R.id.btnDownloadTrendingVideo).setOnClickListener {
            ready = true
            if (foundVideos.isEmpty() && detector?.queue.isNullOrEmpty()) {
                Toast.makeText(this, R.string.no_video_found_yet, Toast.LENGTH_SHORT).show()
            }
            detector?.drainQueue()
            if (foundVideos.isNotEmpty()) showPicker()
        }
    }

    /** A new page starts from nothing: no streams found, and Download has to be tapped again. */
    fun resetPage() {
        ready = false
        foundVideos.clear()
    }

    private fun onVideoFound(item: PendingItem) {
        if (foundVideos.none { it.url == item.url }) foundVideos.add(item)
        showPicker()
    }

    private fun showPicker() {
    }

    override fun onDestroy() {
        webView?.destroy()
        detector?.handler?.looper?.quit()
        checkThread.quit()
        super.onDestroy()
    }
}
