/*
 * Chrome client that drops progress updates and leaves received titles to the default handling.
 */
package app.ui

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class PageChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
