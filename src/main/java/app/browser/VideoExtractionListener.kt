package app.browser

import android.os.Handler
import android.os.HandlerThread
import app.download.PendingItem
import app.vimeo.config.VimeoConfigLoader
import java.util.Locale
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class VideoExtractionListener(private val activity: BrowserFragment) : VimeoConfigLoader.VimeoConfigCallback {
    override fun onConfigLoaded(extractedUrl: String, baseUrl: String, title: String, pageUrl: String) {
        val thread = HandlerThread("Video Extraction Thread")
        thread.start()
        val handler = Handler(thread.looper)
        val extractionCallback = app.browser.ExtractionCallback(activity)
        handler.post {
            try {
                val lowercaseUrl = extractedUrl.lowercase(Locale.getDefault())
                val vimeoUrls = activity.resources.getStringArray(R.array.videourls)
                // The URL is lowercased and contains() is case-sensitive, so entries in
                // R.array.videourls only match if they are lowercase.
                val force = vimeoUrls.any { lowercaseUrl.contains(it, false) }
                if (force) {
                    extractionCallback.onVideoFound(extractedUrl, pageUrl, title,
                        "Unknown Quality", activity.requestHeaders)
                    // With downloadNow on, the video is examined at once; otherwise it is queued,
                    // and detectWorker must then be non-null.
                    if (activity.downloadNow) extractionCallback.run() else activity.detectWorker!!.queue.add(PendingItem().apply {
                        this.url = extractedUrl
                        this.title = pageUrl
                        this.quality = title
                        this.format = "Unknown Quality"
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
