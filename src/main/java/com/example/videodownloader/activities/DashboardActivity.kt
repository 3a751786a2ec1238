/*
 * Hosts a ViewPager of pages from MainPagerAdapter, kept in step with the bottom navigation in
 * both directions, plus a drawer of app actions. Pages register BackCheck callbacks, held weakly,
 * which onBackPressed asks before it opens ExitScreen. Before a page acts, it calls
 * showInterstitialAd or one of its two wrappers. These show the ad held in DownloaderApp's storage
 * when it is ready, and otherwise run the callback at once.
 */
package com.example.videodownloader.activities

import ads2.AdEventListener
import ads2.NativeAdManager
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding.AbstractDrawerBinding
import app.callbacks.OpenSettingsAction
import app.dialog.AppUtils
import app.dialog.BackCheckHost
import app.dialog.BackCheck
import app.download.ui.MainPagerAdapter
import app.ui.ClickHandler
import app.ui.MultiActionClickListener
import com.example.videodownloader.ExitScreen
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.languages.LanguageScreen
import java.lang.ref.WeakReference
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Main screen: four pages (Home, URL, Trending, Downloads) switched by the bottom navigation, a
 * drawer, and an exit dialog on Back. Pages ask it to show an interstitial before they act.
 */
class DashboardActivity : BaseActivity(), BackCheckHost {

    /** Result of DownloadButtonClickHandler's storage request; the builder itself shows the denial dialog. */
    val permissionListener = object : listener.PermissionCallback {
        // Both results are ignored here.
        override fun onPermissionGranted() {}

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
    }

    private lateinit var mainBinding: AbstractDrawerBinding
    /**
     * Held weakly, so a page destroyed without unregistering is not kept alive; entries already
     * cleared are skipped in onBackPressed.
     */
    private val backChecks = arrayListOf<WeakReference<BackCheck>>()

    fun getMainBinding(): AbstractDrawerBinding = mainBinding

    override fun addBackCheck(callback: BackCheck) {
        // Adding the same callback twice stores two entries, and removeBackCheck removes both.
        backChecks.add(WeakReference(callback))
    }

    override fun removeBackCheck(callback: BackCheck) {
        // Also drops entries whose page has been collected, so the list does not keep growing.
        backChecks.removeAll { it.get() == null || it.get() == callback }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, and getMainBinding throws if it is called before this line has run.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.drawerlayout_dashboard_activity)
        mainBinding.lifecycleOwner = this
        val content = mainBinding.drawerContent
        content.viewPager.adapter = MainPagerAdapter(supportFragmentManager)
        // The pager index is the menu index, so both list the pages in the same order.
        content.bottomNavigation.setOnItemSelectedListener { item ->
            val menu = content.bottomNavigation.menu
            // Finds the index of the tapped item by its id; for example, tapping the third menu
            // item shows page 2. Returning true marks the tapped item as selected.
            for (i in 0 until menu.size()) {
                if (menu.getItem(i).itemId == item.itemId) content.viewPager.currentItem = i
            }
            true
        }
        content.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Mirrors swipes back onto the menu; a page index beyond the menu's size would
                // throw.
                content.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        content.icMenu.setOnClickListener(MultiActionClickListener(this, 1))
        content.icSettings.setOnClickListener(ClickHandler(this, 1))
        bindDrawerRows()
    }

    /**
     * Rows whose action the code names (Rate us and Feedback as in Settings and the rating dialog);
     * nothing in the code tells what How to use, Keyboard and Privacy policy do.
     */
    private fun bindDrawerRows() {
        val drawer = mainBinding.drawerLayout
        drawer.findViewById<View>(R.id.setting_layout).setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            // Settings goes through runAction, so an interstitial may show first; with the empty
            // tag, the event is logged as just "_Interstitial".
            runAction("", OpenSettingsAction(this))
        }
        drawer.findViewById<View>(R.id.btnLanguage).setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, LanguageScreen::class.java))
        }
        drawer.findViewById<View>(R.id.btn_share).setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(share, getString(R.string.share)))
        }
        drawer.findViewById<View>(R.id.btn_rateus).setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            AppUtils.showRatingDialog(this)
        }
        drawer.findViewById<View>(R.id.btn_feedback).setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            AppUtils.sendFeedbackEmail(this)
        }
    }

    /**
     * One behaviour under the three names the pages call: show the held interstitial, then run the
     * action (true after the ad closed, false when none was shown).
     */
    fun showInterstitialAd(tag: String, callback: (Boolean) -> Unit) {
        val ad = DownloaderApp.instance.storageCommon.adHolder
        // With no ad, or one that is not ready, the action runs at once with false, so callers
        // never wait on an ad that is missing.
        if (ad == null || !ad.isReady()) {
            callback(false)
            return
        }
        NativeAdManager.getInstance().showInterstitial(this, ad, object : AdEventListener() {
            // Stays false when the ad completes without having been shown, so the callback then
            // receives false.
            var shown = false

            override fun onAdShown() {
                shown = true
                // The event name is the tag plus "_Interstitial"; for example, tag "Download" logs
                // "Download_Interstitial".
                Analytics.logEvent(tag + "_Interstitial")
            }

            override fun onAdCompleted() {
                callback(shown)
            }
        }, true)
    }

    /**
     * The action runs whether or not the ad was shown.
     */
    fun performAction(tag: String, action: () -> Unit) = showInterstitialAd(tag) { action() }

    /**
     * Passes the shown flag on and discards the action's return value.
     */
    fun runAction(tag: String, action: (Boolean) -> Any) = showInterstitialAd(tag) { action(it) }

    /**
     * A page may veto Back (the saved-videos page leaves selection mode); otherwise Back asks
     * whether to exit.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawer = mainBinding.drawerLayout
        // While the drawer is open, Back only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            return
        }
        var valid = true
        // Every live check is asked, even after one has vetoed. A single false keeps the screen
        // open with no exit dialog.
        backChecks.forEach { ref -> ref.get()?.let { if (!it.isValid()) valid = false } }
        if (valid) startActivity(Intent(this, ExitScreen::class.java))
    }
}
