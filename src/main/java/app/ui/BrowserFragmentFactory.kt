/*
 * Creates the three tab fragments: a plain downloads fragment, a browser fragment and a URL search
 * fragment whose two arguments are empty strings.
 */
package app.ui

import android.os.Bundle
import app.browser.BrowserFragment
import app.browser.DownloadFragment

internal class BrowserFragmentFactory(
    url: String,
    val siteName: String
) : TabProvider {
    override fun createDownloadsFragment(): DownloadFragment {
        return DownloadFragment()
    }

    override fun createBrowserFragment(browserUrl: String): BrowserFragment {
        BrowserFragment.pendingUrl
        val fragment = BrowserFragment()
        // The URL goes through the static pendingUrl field, so every browser fragment shares it
        // and only the latest value is kept.
        BrowserFragment.pendingUrl = browserUrl
        return fragment
    }

    override fun createUrlSearchFragment(): UrlSearchFragment {
        return UrlSearchFragment().apply {
            arguments = Bundle().apply {
                putString("param1", "")
                putString("param2", "")
            }
        }
    }

}
