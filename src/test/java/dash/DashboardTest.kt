/*
 * Robolectric tests that build a real DashboardActivity and drive it through bottom navigation,
 * the drawer, Back handling and the settings button. Each test checks the resulting screen through
 * the shadow's next started intent or the latest dialog. Koin is stopped after each test so the
 * next application start can create it again.
 */
package dash

import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import ads2.NativeAdManager
import app.callbacks.AdCacheSetter
import app.dialog.BackCheck
import app.ui.UrlSearchFragment
import app.ui.WhatsAppNavigationAction
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.ExitScreen
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.SettingScreen
import com.example.videodownloader.activities.WhatsAppStatusScreen
import com.example.videodownloader.languages.LanguageScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The dashboard opens on Home, each bottom-navigation item shows its page, the menu opens the
 * drawer, and Back asks before the app exits.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Runs even when a test fails, so a failing test does not leave Koin started for the next one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Finds the shown page by the tag FragmentPagerAdapter gives each page,
     * "android:switcher:<pager id>:<index>". Returns null when that page has not been created.
     */
    private fun shownPage(dashboard: DashboardActivity): Fragment? {
        val pager = dashboard.getMainBinding().drawerContent.viewPager
        return dashboard.supportFragmentManager
            .findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")
    }

    @Test
    fun opensOnHomeSwitchesPagesAndExitsFromTheBackDialog() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Runs the work posted during setup, so the first page is attached and resumed before the
        // checks.
        ShadowLooper.idleMainLooper()
        val content = dashboard.getMainBinding().drawerContent
        val menu = content.bottomNavigation.menu
        assertEquals(4, menu.size())
        assertEquals(R.id.nav_home, content.bottomNavigation.selectedItemId)
        assertEquals(0, content.viewPager.currentItem)
        assertTrue(shownPage(dashboard)!!.isResumed)

        // Visits each other page and ends back on Home, so the last pass checks that returning to
        // page 0 resumes it again.
        for (i in listOf(1, 2, 3, 0)) {
            // Setting selectedItemId runs the item-selected listener, just as a tap would.
            content.bottomNavigation.selectedItemId = menu.getItem(i).itemId
            ShadowLooper.idleMainLooper()
            assertEquals(i, content.viewPager.currentItem)
            assertTrue("page $i is shown", shownPage(dashboard)!!.isResumed)
        }

        // Back does not finish the dashboard. It starts ExitScreen as a separate activity.
        dashboard.onBackPressed()
        val dialog = shadowOf(dashboard).nextStartedActivity
        assertEquals(ExitScreen::class.java.name, dialog.component!!.className)

        // Both choices are tried on fresh ExitScreens built from the same started intent.
        val cancelled = Robolectric.buildActivity(ExitScreen::class.java, dialog).setup().get()
        cancelled.findViewById<View>(R.id.btnExitCancel).performClick()
        assertTrue(cancelled.isFinishing)
        // Cancel closes only the exit screen, and the dashboard stays open.
        assertFalse(dashboard.isFinishing)

        val exit = Robolectric.buildActivity(ExitScreen::class.java, dialog).setup().get()
        exit.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(exit.isFinishing)
    }

    @Test
    fun menuOpensTheDrawerAndItsLanguageRowOpensTheLanguageScreen() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val drawer = dashboard.getMainBinding().drawerLayout
        ShadowLooper.idleMainLooper()
        dashboard.getMainBinding().drawerContent.icMenu.performClick()
        // The slide runs on draw passes, which the test drives.
        repeat(60) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // The drawer's language row starts LanguageScreen.
        dashboard.findViewById<View>(R.id.btnLanguage).performClick()
        assertEquals(LanguageScreen::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        // The rate-us row opens a dialog rather than an activity. Its rating bar identifies it.
        dashboard.findViewById<View>(R.id.btn_rateus).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.simpleRatingBar))
    }

    @Test
    fun urlPageActionOpensTheStatusScreenForWhatsapp() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val content = dashboard.getMainBinding().drawerContent
        // Item 1 shows the URL page, which the cast below relies on.
        content.bottomNavigation.selectedItemId = content.bottomNavigation.menu.getItem(1).itemId
        ShadowLooper.idleMainLooper()
        // Calls the action object directly, with "whatsapp" and a null argument, rather than
        // through a view click.
        WhatsAppNavigationAction(shownPage(dashboard) as UrlSearchFragment, "whatsapp").invoke(null)
        assertEquals(WhatsAppStatusScreen::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPageCanKeepBackFromAskingToExit() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // While a registered BackCheck's isValid returns false, Back starts no exit screen.
        val selectionMode = object : BackCheck {
            override fun isValid() = false
        }
        dashboard.addBackCheck(selectionMode)
        dashboard.onBackPressed()
        // nextStartedActivity removes the intent it returns, so null here means nothing was
        // started.
        assertNull(shadowOf(dashboard).nextStartedActivity)

        // Once the check is removed, Back starts the exit screen again.
        dashboard.removeBackCheck(selectionMode)
        dashboard.onBackPressed()
        assertEquals(ExitScreen::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsOpensAfterTheHeldInterstitial() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The application's StorageCommon holds the interstitial that the settings button uses.
        val storage = (dashboard.application as DownloaderApp).storageCommon
        // Loads through the real ad manager with AdCacheSetter, which stores the ad in
        // storage.adHolder.
        NativeAdManager.getInstance().loadInterstitialAd(dashboard, AdCacheSetter(), "unit")
        ShadowLooper.idleMainLooper()
        assertNotNull(storage.adHolder)
        // Clears earlier logs, so the check below sees only what the settings click logged.
        ShadowLog.clear()

        dashboard.getMainBinding().drawerContent.icSettings.performClick()
        ShadowLooper.idleMainLooper()
        // The "_Interstitial" event under the Analytics tag shows the held ad was used on the way
        // to settings.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "_Interstitial" })
        // Both the ad event and the started SettingScreen are checked after the same single idle.
        assertEquals(
            SettingScreen::class.java.name,
            shadowOf(dashboard).nextStartedActivity.component!!.className
        )
    }
}
