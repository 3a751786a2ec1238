/*
 * Mirrors the WebView's loading progress, from 0 to 100, onto the browser fragment's progress bar
 * when one exists.
 */
package app.browser

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressChromeClient(
    private val browserFragment: BrowserFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (browserFragment.progressBar != null) {
            browserFragment.progressBar?.progress = newProgress
        }
    }
}
