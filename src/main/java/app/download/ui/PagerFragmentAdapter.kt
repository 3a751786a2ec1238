/*
 * Serves a ViewPager2 from a list of fragments that the caller fills. The page count is the list
 * size, and titles are kept beside it but are not read here.
 */
package app.download.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
       return fragments.size
    }

}
