/*
 * Watches the resources a WebView loads and hands those whose URL matches a configured video
 * pattern to the screen's video task. Each loaded resource is posted as its own checker to the
 * handler given at construction. When the page URL changes, the detector's thread is replaced and
 * its pending queue emptied first. Matches run at once when the screen is ready and otherwise wait
 * on the detector's queue. A page start posts a reset of the screen to the main thread.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.PendingItem
import com.example.videodownloader.DailyMotionPlayerscreen
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

internal class VideoDetectWebViewClient(
    private val screen: DailyMotionPlayerscreen,
    private val handler: Handler,
) : WebViewClient() {
    /**
     * One task instance is shared by every checker; each match sets it up again, and it runs only
     * when the screen is ready.
     */
    private val videoTask = screen.VideoTask()
    /**
     * When the WebView has no URL yet this holds the text "null", so the first loaded page counts
     * as a change.
     */
    private var lastUrl: String = screen.webView?.url.toString()

    override fun onLoadResource(view: WebView?, resourceUrl: String?) {
        super.onLoadResource(view, resourceUrl)
        val pageUrl = view!!.url
        val title = view.title

        if (pageUrl != lastUrl) {
            lastUrl = pageUrl!!
            screen.detector!!.let { detector ->
                detector.handler!!.looper.quit()
                val thread = HandlerThread("Video Detect Thread")
                thread.start()
                detector.handler = Handler(thread.looper)
                detector.queue.clear()
            }
        }

        // view, resourceUrl and pageUrl are asserted non-null; a null one throws here on the
        // WebView's thread. A page with no title yet (early in its load) gives an empty one.
        // A checker per resource: posts run later, so a shared one would only see the last URL.
        val checker = VideoUrlChecker()
        checker.url = resourceUrl!!
        checker.title = title ?: ""
        checker.pageUrl = pageUrl!!
        handler.post(checker)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Posted to the main looper so the screen reset runs on the main thread, whatever thread
        // calls this.
        Handler(Looper.getMainLooper()).post(PageStartTask(initialState))
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    /** Runs on the main thread when a page starts: the screen goes back to its initial state. */
    private inner class PageStartTask(private val state: Int) : Runnable {
        override fun run() {
            if (state == initialState) screen.resetPage()
        }
    }

    private companion object {
        private const val initialState = 0
    }

    private inner class VideoUrlChecker : Runnable {
        var url: String = "https://"
        var title: String = ""
        var pageUrl: String = ""

        override fun run() {
            try {
                val lowerCaseUrl = url.lowercase()
                val videoSites = screen.resources.getStringArray(R.array.videourls)
                // The resource URL is lowercased but the entries are not, so a match needs an
                // entry's exact characters to appear inside the lowercased URL.
                val isVideoUrl = videoSites.any { site ->
                    lowerCaseUrl.contains(site, ignoreCase = false)
                }
                if (isVideoUrl) {
                    videoTask.setup(
                        url, pageUrl, title,
                        screen.getString(R.string.unknown_quality),
                        screen
                    )
                    if (screen.ready) {
                        videoTask.run()
                    } else {
                        // Not ready yet: queue the stream on the detector, in the order setup takes it
                        screen.detector?.let { detector ->
                            detector.queue.add(PendingItem().apply {
                                this.url = this@VideoUrlChecker.url
                                page = pageUrl
                                title = this@VideoUrlChecker.title
                                quality = screen.getString(R.string.unknown_quality)
                            })
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from resources or setup is printed and that resource is
                // skipped; other exception types are not caught here.
                e.printStackTrace()
            }
        }
    }
}
