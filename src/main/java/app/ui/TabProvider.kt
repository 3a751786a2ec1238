package app.ui

import app.browser.BrowserFragment
import app.browser.DownloadFragment

/**
 * Supplies the pages that TabPagerAdapter shows; createFragment receives the adapter's url.
 */
interface TabProvider {

    fun createFirstFragment(): DownloadFragment

    fun createFragment(url: String): BrowserFragment

    fun createLastFragment(): UrlSearchFragment
}
