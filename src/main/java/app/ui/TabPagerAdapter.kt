package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(manager: FragmentManager, val provider: TabProvider, val url: String) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    /**
     * Position 0 is the URL page, 1 the browser and 2 the downloads; any other index also gets the
     * downloads page.
     */
    override fun getItem(i: Int): Fragment = when (i) {
        0 -> provider.createUrlSearchFragment()
        1 -> provider.createBrowserFragment(url)
        else -> provider.createDownloadsFragment()
    }
}
