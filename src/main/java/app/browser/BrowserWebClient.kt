/*
 * Each navigation passes through these hooks, and they share the host fragment's state. Page start
 * posts a TaskRunner to the main looper and then shows the host's loading view. Page finish hides
 * that view with INVISIBLE, so its layout space stays. A history update posts a CallbackRunner
 * and, when it finds a video id, passes it to the config loader. Both intercept variants read the
 * host's block list.
 */
package app.browser

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.dispatch.CallbackRunner
import app.dispatch.TaskRunner
import app.vimeo.config.VimeoConfigLoader

/**
 * Adds to VideoWebViewClient's detection (one client per web view): shows the loading view while a page loads, reads a video id from visited URLs, blanks matching
 * ad requests and consumes intent URLs.
 */
class BrowserWebClient(
    private val host: BrowserFragment,
    private val configLoader: VimeoConfigLoader,
    handler: Handler
) : VideoWebViewClient(host, handler) {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Handler(Looper.getMainLooper()).post(
            TaskRunner(host, url, 5)
        )
        host.loadingView?.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        host.loadingView?.visibility = View.INVISIBLE
        super.onPageFinished(view, url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Handler(Looper.getMainLooper()).post(
            CallbackRunner(7, host, url)
        )

        // url!! throws here when the WebView passes a null URL, before the pending videos are
        // cleared.
        Log.e("vimeoidflow2", url!!)

        // Videos left from the previous page are dropped on every history change, even when no id
        // is found below.
        val pendingVideos = host.pendingVideos
        if (pendingVideos != null) {
            pendingVideos.videos
                .clear()
        }

        if (url.contains("com/")) {
            val path: String = url.substring(url.indexOf("com/") + 4)

            val videoId: String
            if (path.contains("?")) {
                videoId = path.substring(0, path.indexOf("?") )
                Log.e("vimeoidflow3", "$videoId")
            } else if (url.last().isDigit()) {
                videoId = path
                Log.e("vimeoidflow4", "$path")
            } else {
                return
            }
            configLoader.fetchConfig(videoId, url)

        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        var useDefault = false
        // With no block list, VideoWebViewClient decides. With a block list, super is not
        // consulted, and returning null lets the WebView load the request itself.
        if (host.getBlockList() == null) {
            useDefault = true
        } else {
            val requestUrl = request!!.getUrl().toString()
            // The keyword test is only a cheap prefilter, since "ad" also matches ordinary URLs
            // such as "upload". The host's isBlockedUrl makes the decision.
            if ((requestUrl.contains("ad") ||
                        requestUrl.contains("banner") ||
                        requestUrl.contains("pop"))
            ) {
                if (host.isBlockedUrl(request.url.toString())) {
                    // A response with null data means the WebView receives nothing for the blocked
                    // resource.
                    return WebResourceResponse(null, null, null)
                }
            }
        }
        if (useDefault) {
            return super.shouldInterceptRequest(view, request)
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request!!.getUrl().toString()
        // Returning true tells the WebView the URL is handled, so intent links are neither loaded
        // nor passed on by this client.
        return if (requestUrl.startsWith("intent")) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Same rule for the older String-based callback.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url!!.startsWith("intent")) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        url!!
        // Only a keyword match that the host also blocks gets the empty text/javascript response;
        // every other URL goes to super.
        if (!(url.contains("ad") || url.contains("banner") || url.contains("pop")) || !host.isBlockedUrl(url)) {
            return super.shouldInterceptRequest(view, url)
        }
        return WebResourceResponse("text/javascript", "UTF-8", null)
    }
}
