/*
 * Collects one media link with its page, title, quality and optional headers, then, when run,
 * sends a HEAD request to learn the link's type and size and posts the built item to the browser
 * on the main thread. The setters only store fields, so extract, prepare or onVideoFound must be
 * called before run, and run uses whatever was stored last. A failed request drops the item.
 */
package app.browser

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.vimeo.config.PendingVideos
import java.net.HttpURLConnection
import java.net.URL

/**
 * Examines one found media URL on the detect thread: asks its server for size and type (a stream
 * playlist is chunked) and adds the video to the browser page's found-video list, once per URL.
 * extract/prepare take (url, page, title, quality); onVideoFound also takes the request headers.
 */
open class ExtractionCallback(private val browser: BrowserFragment) : Runnable {

    private var url: String? = null
    private var page: String? = null
    private var title: String? = null
    private var quality: String? = null
    private var headers: Map<String, String>? = null

    fun extract(url: String?, page: String?, title: String?, quality: String?, activity: AppCompatActivity?) {
        this.url = url
        this.page = page
        this.title = title
        this.quality = quality
        // Headers are cleared so that headers left by an earlier onVideoFound are not sent with
        // this link.
        this.headers = null
    }

    fun prepare(url: String?, page: String?, title: String?, quality: String?, activity: AppCompatActivity?) =
        extract(url, page, title, quality, activity)

    fun onVideoFound(url: String?, page: String?, title: String?, quality: String?, headers: Map<String, String>?) {
        // extract clears the headers, so they must be set after it.
        extract(url, page, title, quality, null)
        this.headers = headers
    }

    override fun run() {
        // Without a link, nothing is checked or added.
        val link = url ?: return
        val item = PendingVideos.MediaItem(
            url = link,
            page = page,
            name = title,
            quality = quality ?: "Unknown Quality",
            website = page?.let { Uri.parse(it).host }
        )
        try {
            val connection = URL(link).openConnection() as HttpURLConnection
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            connection.requestMethod = "HEAD"
            // A missing content type becomes empty, which matches neither test below.
            val contentType = connection.contentType?.lowercase() ?: ""
            val length = connection.contentLengthLong
            connection.disconnect()
            // A stream playlist is downloaded in segments, so it has no size of its own.
            if (contentType.contains("mpegurl") || link.lowercase().contains(".m3u8")) {
                item.chunked = true
            } else if (length > 0) {
                item.size = length.toString()
            }
            if (contentType.startsWith("video/")) {
                // For example, "video/mp4; codecs=avc1" gives the type "mp4".
                item.type = contentType.substringAfter('/').substringBefore(';').trim()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        Handler(Looper.getMainLooper()).post { browser.addFoundVideo(item) }
    }
}
