/*
 * Keeps the browser's ViewPager in step with its bottom navigation.
 */
package support

import android.view.MenuItem
import com.example.videodownloader.activities.BrowserActivity
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation of the browser: the chosen item's menu index is the page shown.
 */
class NavItemSelectedListener(private val activity: BrowserActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val content = activity.browserBinding.content
        val menu = content.bottomNavigation.menu
        // MenuItem carries no index, so the whole menu is scanned by id. Tapping the third item
        // sets page 2.
        for (i in 0 until menu.size()) {
            if (menu.getItem(i).itemId == item.itemId) content.viewPager.currentItem = i
        }
        // Returning true lets the bar show the tapped item as selected.
        return true
    }
}
