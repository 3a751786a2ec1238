/*
 * Drives the dashboard's pages and BrowserActivity through real clicks, reading the results from
 * the intents Robolectric records instead of running the next activity. dashboardPage builds the
 * dashboard, selects a bottom-navigation item and finds that page's fragment by its pager tag.
 * openedBrowser idles the looper and takes the recorded intent, asserting that it targets
 * BrowserActivity. The static search engine choice is reset and Koin is stopped after each test,
 * because both outlive a single activity.
 */
package pages

import admodel.AdResult
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.browser.BrowserFragment
import app.browser.HomeFragment
import app.dialog.BackCheck
import app.ui.UrlSearchFragment
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.WAppActivity
import com.example.videodownloader.application.DownloaderApp
import com.google.android.gms.ads.nativead.NativeAd
import core.ScreenState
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
import org.robolectric.shadows.ShadowLooper

/** From the dashboard: Home shortcuts and the URL page open the browser, which loads the URL it was given. */
@RunWith(RobolectricTestRunner::class)
class HomeAndBrowserTest {

    @After
    fun tearDown() {
        ScreenState.searchEngine = 0
        stopKoin()
    }

    /**
     * The menu index is also used as the pager position in the tag; the !! fails the test if no
     * fragment carries that tag.
     */
    private fun dashboardPage(position: Int): Pair<DashboardActivity, Fragment> {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val content = dashboard.getMainBinding().drawerContent
        content.bottomNavigation.selectedItemId = content.bottomNavigation.menu.getItem(position).itemId
        ShadowLooper.idleMainLooper()
        val pager = content.viewPager
        // The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> form.
        return dashboard to dashboard.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$position")!!
    }

    private fun openedBrowser(dashboard: DashboardActivity): Intent {
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes what it returns, so each call sees only activities started
        // since the previous call.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun homeShortcutOpensTheBrowserWhosePageLoadsThatSite() {
        val (dashboard, home) = dashboardPage(0)
        (home as HomeFragment).databinding.layoutInstaBtn.performClick()
        val intent = openedBrowser(dashboard)
        // The shortcut passes the site URL and its short name as the KEY_URL and KEY_SITE_NAME
        // extras.
        assertEquals("https://www.instagram.com", intent.getStringExtra("KEY_URL"))
        assertEquals("Insta", intent.getStringExtra("KEY_SITE_NAME"))

        // The recorded intent is handed to a new BrowserActivity, as a real start would.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val nav = browser.browserBinding.content.bottomNavigation
        // The site name becomes the second navigation item's title; selecting that item moves the
        // pager to page 1, where the BrowserFragment has loaded the intent's URL.
        assertEquals("Insta", nav.menu.getItem(1).title)
        nav.selectedItemId = nav.menu.getItem(1).itemId
        ShadowLooper.idleMainLooper()
        assertEquals(1, browser.browserBinding.content.viewPager.currentItem)
        val page = browser.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
        assertEquals("https://www.instagram.com", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun theHomeAdGoesOnlyToTheViewShownAfterThePageIsMadeAgain() {
        val (dashboard, home) = dashboardPage(0)
        val old = (home as HomeFragment).databinding.adContainer
        // Away to Downloads and back, as a swipe does (no scroll animation runs here).
        val pager = dashboard.getMainBinding().drawerContent.viewPager
        // Jumping to page 3 and back without animation leaves old as the earlier view's container,
        // which the test expects to be replaced.
        pager.setCurrentItem(3, false)
        pager.setCurrentItem(0, false)
        ShadowLooper.idleMainLooper()
        // Emptying the old container first means any ad added to it would show as a child.
        old.removeAllViews()
        // Posting into the shared LiveData must reach only the container of the view now shown.
        DownloaderApp.instance.storageCommon.dashboardNativeLiveData.value = AdResult(NativeAd(), 0)
        assertEquals(0, old.childCount)
        assertEquals(1, home.databinding.adContainer.childCount)
    }

    @Test
    fun whatsAppAsksForMediaAccessAndOpensTheStatusSaverOnceGiven() {
        val (dashboard, home) = dashboardPage(0)
        (home as HomeFragment).databinding.layoutWhatsApp.performClick()
        ShadowLooper.idleMainLooper()
        // Holds the permissions the click asked for, in the order asserted.
        val request = shadowOf(dashboard).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Only the system's permission screen opens, not the status saver.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dashboard).nextStartedActivity.action)

        // The recorded permission screen never runs, so the grant is made here and the result is
        // delivered by hand: code 21, and IntArray(3) is three zeros, which is PERMISSION_GRANTED.
        shadowOf(dashboard.application).grantPermissions(*request.requestedPermissions)
        home.onRequestPermissionsResult(21, request.requestedPermissions, IntArray(3))
        ShadowLooper.idleMainLooper()
        assertEquals(WAppActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAsksTheRegisteredCheckFirstThenGoesToPageZeroThenFinishes() {
        // Built without an intent, so no URL is given.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val pager = browser.browserBinding.content.viewPager
        pager.currentItem = 1
        var allowed = false
        // The check reads allowed on each back press, so flipping the flag changes the next press.
        val check = object : BackCheck {
            override fun isValid() = allowed
        }
        browser.addBackCheck(check)

        // While the check returns false, back does nothing and the pager stays on page 1.
        browser.onBackPressed()
        assertEquals(1, pager.currentItem)
        allowed = true
        // Once allowed, back on page 1 goes to page 0 and checks its navigation item instead of
        // finishing.
        browser.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertTrue(browser.browserBinding.content.bottomNavigation.menu.getItem(0).isChecked)
        assertFalse(browser.isFinishing)
        // Only back on page 0 finishes the activity.
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun urlPageRefusesYoutubeOpensTheChosenEngineAndSearchesText() {
        val (dashboard, page) = dashboardPage(1)
        val binding = (page as UrlSearchFragment).databinding
        // A YouTube link clears the field and shows a dialog instead of opening the browser.
        binding.urlField.setText("https://www.youtube.com/watch?v=1")
        binding.btnDownload.performClick()
        assertEquals("", binding.urlField.text.toString())
        assertNotNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(dashboard).nextStartedActivity)

        // With an empty field, the button opens the chosen engine's home page; engine 2 gives
        // Bing.
        ScreenState.searchEngine = 2
        binding.btnDownload.performClick()
        assertEquals("https://www.bing.com/", openedBrowser(dashboard).getStringExtra("KEY_URL"))

        // Plain text is searched on Google with the space encoded as %20, with searchEngine still
        // 2.
        binding.urlField.setText("funny cats")
        binding.btnDownload.performClick()
        assertEquals("https://google.com/search?q=funny%20cats", openedBrowser(dashboard).getStringExtra("KEY_URL"))
    }

    @Test
    fun anAddressWithoutSchemeOpensOverHttp() {
        val (dashboard, page) = dashboardPage(1)
        val binding = (page as UrlSearchFragment).databinding
        binding.urlField.setText("example.com/clip")
        binding.btnDownload.performClick()
        assertEquals("http://example.com/clip", openedBrowser(dashboard).getStringExtra("KEY_URL"))
    }
}
