package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(manager: FragmentManager, factory: TabProvider, val url: String) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val provider: TabProvider = factory

    override fun getCount(): Int = 3

    /**
     * Position 0 gets createLastFragment and position 2 gets createFirstFragment, so the names do
     * not follow page order; any other index also gets createFirstFragment.
     */
    override fun getItem(i: Int): Fragment = when (i) {
        0 -> provider.createLastFragment()
        1 -> provider.createFragment(url)
        else -> provider.createFirstFragment()
    }
}
