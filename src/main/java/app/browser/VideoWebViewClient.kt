/*
 * Watches a browser fragment's WebView for video resources and ad requests. Each loaded resource
 * is posted as a sniff task to the supplied handler, and a video match is either extracted at once
 * or queued on the detect worker. A new page restarts that worker on a fresh thread. Page start
 * and finish show and hide the progress bar, and blocked ad-like URLs get empty responses.
 */
package app.browser

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.PendingItem
import java.util.Locale
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

open class VideoWebViewClient(private val browser: BrowserFragment,
                              private val handler: Handler) : WebViewClient() {
    
    /**
     * If the view or its URL is missing, toString gives the text null, so the first resource load
     * counts as a page change.
     */
    private var currentUrl: String = browser.webView?.url.toString()
    private val videoTask = ExtractionCallback(browser)
    
    private inner class VideoSniffTask : Runnable {
        
        var startUrl = "https://"
        var pageUrl = ""
        var pageTitle = ""
        
        override fun run() {
            try {
                // Matching is by substring on the lowercased URL, so a filter entry matches
                // anywhere in it. The array entries themselves are not lowercased.
                val url = startUrl.lowercase(Locale.getDefault())
                var isVideo = false
                
                for (filter in browser.resources.getStringArray(R.array.videourls))
                {
                    if (url.contains(filter))
                    {
                        isVideo = true
                        break
                    }
                }
                
                if (isVideo)
                {
                    videoTask.extract(startUrl, pageUrl, pageTitle, "Unknown Quality", browser.hostActivity())
                    
                    // downloadNow chooses between running the extraction right away and parking
                    // the item for the detect worker. With no worker, the item is dropped.
                    if (browser.downloadNow)
                    {
                        videoTask.run()
                    }
                    else
                    {
                        val detectWorker = browser.detectWorker
                        if (detectWorker != null)
                        {
                            val pending = PendingItem().apply {
                                this.url     = this@VideoSniffTask.startUrl
                                page         = this@VideoSniffTask.pageUrl
                                title        = pageTitle
                                quality      = "Unknown Quality"
                            }
                            detectWorker.queue.add(pending)
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
    
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        val pageUrl = view!!.url
        val pageTitle = view.title
        
        // A page change is detected by comparing the view's current URL to the last one seen.
        if (pageUrl != currentUrl) {
            currentUrl = pageUrl!!
            
            // Quit old detect worker thread
            val detectWorker = browser.detectWorker!!
            val oldHandler = detectWorker.handler
            oldHandler?.looper?.quit()
            
            val workerThread = HandlerThread("Video Detect Thread")
            workerThread.start()
            detectWorker.handler = Handler(workerThread.looper)
            // Clearing the queue discards items found on the previous page, so they are not
            // handled as part of the new one.
            detectWorker.queue.clear()
        }
        
        // The view and its URL must be non-null here, or these assertions throw. A page with no
        // title yet (early in its load) gives an empty one.
        handler.post(VideoSniffTask().apply {
            startUrl  = url!!
            this.pageTitle = pageTitle ?: ""
            this.pageUrl   = pageUrl!!
        })
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        browser.progressBar?.visibility = View.INVISIBLE
    }
    
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The address update is posted to the main looper, so it runs after this callback returns.
        Handler(Looper.getMainLooper()).post(browser.Update().apply {
            urlText = url
        })
        browser.progressBar?.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }
    
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (browser.hostActivity() != null)
        {
            // Only URLs containing ad, banner or pop are checked against the block list. A blocked
            // one gets a JavaScript-typed response with no body.
            if (url!!.contains("ad") || url.contains("banner") || url.contains("pop"))
            {
                if (browser.isBlockedUrl(url))
                {
                    return WebResourceResponse("text/javascript", "UTF-8", null)
                }
            }
        }
        return super.shouldInterceptRequest(view, url)
    }
    
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // With an activity, a blocked ad-like request gets an empty response, and anything else
        // returns null so the WebView loads it normally. Without an activity, the request falls
        // through to the string overload.
        return if (browser.hostActivity() != null)
        {
            if ((request!!.url.toString().contains("ad")
                 || request.url.toString().contains("banner")
                 || request.url.toString().contains("pop"))
                && browser.isBlockedUrl(request.url.toString()))
            {
                WebResourceResponse(null, null, null)
            }
            else
            {
                null
            }
        }
        else
        {
            shouldInterceptRequest(view, request!!.url.toString())
        }
    }
}
