/*
 * Receives the URL that VimeoConfigLoader extracts and checks it on a fresh background thread
 * against the videourls patterns. If any pattern matches, it reports the video to
 * ExtractionCallback. The callback then runs at once or the video is added to the detect worker's
 * queue.
 */
package app.browser

import android.os.Handler
import android.os.HandlerThread
import app.download.PendingItem
import app.vimeo.config.VimeoConfigLoader
import java.util.Locale
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class VideoExtractionListener(private val browser: BrowserFragment) : VimeoConfigLoader.VimeoConfigCallback {
    override fun onConfigLoaded(extractedUrl: String, baseUrl: String, title: String, pageUrl: String) {
        // Each loaded config starts its own thread.
        val thread = HandlerThread("Video Extraction Thread")
        thread.start()
        val handler = Handler(thread.looper)
        val extractionCallback = ExtractionCallback(browser)
        handler.post {
            try {
                // Patterns are matched case-sensitively against the lowered URL, so only lowercase
                // patterns can match. For example, "x/ABC" becomes "x/abc", and that matches the
                // pattern "abc" but not "ABC".
                val lowercaseUrl = extractedUrl.lowercase(Locale.getDefault())
                val videoUrls = browser.resources.getStringArray(R.array.videourls)
                val isVideo = videoUrls.any { lowercaseUrl.contains(it, false) }
                if (isVideo) {
                    extractionCallback.onVideoFound(extractedUrl, pageUrl, title,
                        "Unknown Quality", browser.requestHeaders)
                    // With downloadNow on, the video is examined at once; otherwise it is queued,
                    // and detectWorker must then be non-null.
                    if (browser.downloadNow) extractionCallback.run() else browser.detectWorker!!.queue.add(PendingItem().apply {
                        this.url = extractedUrl
                        this.page = pageUrl
                        this.title = title
                        this.quality = "Unknown Quality"
                    })
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // The thread ends once the task posted above has run.
        thread.quitSafely()
    }
}
