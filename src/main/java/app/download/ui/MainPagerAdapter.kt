/*
 * Supplies the four fixed pages of a fragment pager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the page on screen is resumed.
 */
package app.download.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.browser.DownloadFragment
import app.browser.HomeFragment
import app.browser.TrendingFragment
import app.ui.UrlSearchFragment

class MainPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return 4
    }

    /**
     * Called only when the pager has no fragment for the index yet. Index 1 gets param1 and param2
     * set to empty strings, and any index past 3 falls back to a download page.
     */
    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> HomeFragment()
            1 -> UrlSearchFragment().apply {  arguments = Bundle().apply {
                putString("param1", "")
                putString("param2", "")
            } }
            2 -> TrendingFragment()
            3 -> DownloadFragment()
            else -> DownloadFragment()
        }
    }
}
