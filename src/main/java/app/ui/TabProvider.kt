package app.ui

import app.browser.BrowserFragment
import app.browser.DownloadFragment

/**
 * Supplies the pages that TabPagerAdapter shows; createBrowserFragment receives the adapter's url.
 */
interface TabProvider {

    fun createDownloadsFragment(): DownloadFragment

    fun createBrowserFragment(url: String): BrowserFragment

    fun createUrlSearchFragment(): UrlSearchFragment
}
