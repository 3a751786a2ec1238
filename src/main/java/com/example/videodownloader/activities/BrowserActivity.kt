/*
 * Hosts a browser screen whose ViewPager tabs are built from the URL and site name passed in the
 * intent, with page selection kept in step with a bottom navigation bar. Back presses first ask
 * the weakly held BackCheck listeners. If allowed, they return to the first tab, or on that tab
 * finish the activity or pop a WhatsApp fragment. showInterstitialAd shows the shared held
 * interstitial through AdMob or AppLovin, as the ad config selects, and reports to a Boolean
 * callback whether the ad closed.
 */
package com.example.videodownloader.activities

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import app.binding.BrowserBaseBinding
import app.dialog.BackCheckHost
import app.dialog.BackCheck
import app.ui.BrowserFragmentFactory
import app.ui.MainViewModel
import app.ui.TabPagerAdapter

import core.ScreenState

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.example.videodownloader.application.DownloaderApp

import adcallback.AperoAdCallback
import adcallback.InterstitialCallback
import ads2.NativeAdManager
import adcore.AdmobShowCallback
import ads2.AdReloadCallback
import admob.AdmobManager

import java.lang.ref.WeakReference

import analytics.Analytics

import jvminternal.j_2

import org.koin.androidx.viewmodel.ext.android.viewModel

import pro.ProUtil

import support.NavItemSelectedListener
import applovin.AppLovinManager

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class BrowserActivity : AppCompatActivity(), BackCheckHost {

    companion object {
        /**
         * Back from any other tab returns to this page index.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    lateinit var browserBinding: BrowserBaseBinding
    private val viewModel: MainViewModel by viewModel()
    /**
     * Replaced by the KEY_URL extra when present; the tab adapter gets it through
     * BrowserFragmentFactory.
     */
    private var url = "https://www.facebook.com/watch/"
    private var siteName = "FB Watch"
    /**
     * Weak references do not keep a registered check reachable, so a collected check yields null
     * and is skipped in onBackPressed.
     */
    private val backClickListeners = arrayListOf<WeakReference<BackCheck>>()

    override fun removeBackCheck(conditionCheck: BackCheck) {
        // Removes every entry whose referent equals the check, so a check added twice goes away in
        // one call; entries already cleared stay in the list.
        backClickListeners.removeAll { it ->
            it.get() == conditionCheck
        }
    }

    override fun addBackCheck(conditionCheck: BackCheck) {
        backClickListeners.add(WeakReference(conditionCheck))
    }

    override fun onBackPressed() {
        // Starting at true lets back proceed when no check is registered or all have been
        // collected.
        var valid = true
        // Every live check is called, but each overwrites valid, so only the last live one
        // decides; results false then true leave it true.
        backClickListeners.forEach {
            it.get()?.run {
                valid = isValid()
            }
        }
        if (valid) {
            if (browserBinding.content.viewPager.currentItem != DEFAULT_TAB_INDEX) {
                // On another tab, a pending back action is used up once: the flag is cleared and
                // loading is posted instead of switching tabs.
                if (ScreenState.pendingBackAction) {
                    ScreenState.pendingBackAction = false
                    viewModel.loading.postValue(true)
                } else {
                    // Menu item index equals page index here, as in onPageSelected.
                    browserBinding.content.viewPager.currentItem = DEFAULT_TAB_INDEX
                    browserBinding.content.bottomNavigation.menu
                        .getItem(
                            browserBinding.content.viewPager.currentItem
                        ).isChecked = true

                }
            } else {
                val whatsAppFragment = supportFragmentManager.findFragmentByTag("whatsAppFragment")
                val whatsAppFullFragment =
                    supportFragmentManager.findFragmentByTag("WhatsappFullVideo")

                // On the first tab the activity finishes only when neither tagged WhatsApp
                // fragment exists; otherwise one back stack entry is popped if there is one.
                if (whatsAppFragment == null && whatsAppFullFragment == null) {
                    finish()
                } else {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }

                // Shared ad data is cleared whether the activity finishes or a fragment is popped.
                DownloaderApp.instance?.storageCommon?.adData?.value = null

            }
        }


    }

    private val navigationListener = NavItemSelectedListener(this)

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Page position is used directly as the menu item index, so pages and menu items must
            // stay in the same order.
            browserBinding.content.bottomNavigation.menu.getItem(position).isChecked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen(this)
        browserBinding = DataBindingUtil.setContentView(this, R.layout.activity_browser)

        if (intent.hasExtra("KEY_URL")) {
            // If the extra exists but holds no string, toString on null makes url the text "null";
            // the same holds for siteName below.
            url = intent.extras?.getString("KEY_URL").toString()
        }
        if (intent.hasExtra("KEY_SITE_NAME")) {
            siteName =
                intent.extras?.getString("KEY_SITE_NAME")
                    .toString()
        }

        // The second menu item is titled with the site name.
        browserBinding.content.bottomNavigation.menu.getItem(1).title = siteName



        browserBinding.content.viewPager.let {
            it.adapter = TabPagerAdapter(
                supportFragmentManager,
                BrowserFragmentFactory(url, siteName),
                url
            )
            it.offscreenPageLimit = -1
            it.addOnPageChangeListener(pageChangeListener)

            it.setPageScrolling(false)
        }

        browserBinding.content.bottomNavigation.setOnItemSelectedListener(navigationListener)

        browserBinding.content.setData(viewModel)

    }

    override fun onResume() {
        Analytics.logScreen(this)
        super.onResume()
    }

    /**
     * Being always true, onAdShown never clears the held ad and shouldReload is always true.
     */
    private val keepInterstitial = true

    /** The same as showInterstitialAd, for actions that ignore whether an ad was shown. */
    fun performAction(tag: String, action: () -> Unit) = showInterstitialAd(tag) { action() }


    /**
     * The callback gets false when no ad is held, it is not ready or it fails, and true after it
     * closes.
     */
    fun showInterstitialAd(tag: String, callback: (Boolean) -> Unit) {
        // Creates j_2.g on first use if it is absent.
        if (j_2.g == null) {
            j_2.g = j_2()
        }
        // The !! throws if the application instance is null; the held ad may itself be null.
        val adHolder = DownloaderApp.instance!!.storageCommon.interstitialAd
        val shouldReload = keepInterstitial

        val adCallback = object : InterstitialCallback() {
            override fun onAdFailed() {
                callback.invoke(false)
            }

            override fun onAdClicked() {
                // The event names the activity, not the anonymous callback.
                Adjust.trackEvent(AdjustEvent("Inter_click" + this@BrowserActivity.javaClass.simpleName))
            }

            // The caller gets true only once the ad is dismissed, so performAction runs its action
            // after the ad closes.
            override fun onAdClosed() {

                callback.invoke(true)

            }

            override fun onAdShown() {

                if (!keepInterstitial) {
                    DownloaderApp.instance!!.storageCommon.interstitialAd = null
                }


            }
        }
        ProUtil.getInstance()
        if (adHolder != null) {
            Log.e("PreloadAdsUtils", "showInterSameTime: Ad normal")
            val adManager = NativeAdManager.getInstance()
            // One wrapper around adCallback serves whichever provider is chosen, so failures and
            // closes from either reach the same callback.
            val wrappedCallback = AperoAdCallback(adCallback)
            // A held ad that is not ready fails at once, and the caller gets false without
            // anything shown.
            if (!adHolder.isReady()) {
                Log.e("AperoAd", "forceShowInterstitial: ApInterstitialAd is not ready")
                adCallback.onAdFailed()
            } else {
                // Show through the ad network selected in the ad config
                when (adManager.adConfig.mediationProvider) {
                    // Provider 0 shows the AdMob ad and 1 the AppLovin ad; any other value shows
                    // nothing and goes on as a failed ad.
                    0 -> AdmobManager.getInstance().showInterstitial(
                        this,
                        AdmobShowCallback(wrappedCallback, shouldReload, this, adHolder),
                        adHolder.admobAd
                    )
                    1 -> AppLovinManager.getInstance().showInterstitial(
                        this,
                        adHolder.secondaryAd,
                        AdReloadCallback(wrappedCallback, shouldReload, adHolder)
                    )
                    else -> adCallback.onAdFailed()
                }
            }
        } else {
            // With no held ad, j_2.C is called with this activity and 2, then the caller gets
            // false.
            j_2.C(this, 2)
            adCallback.onAdFailed()
        }

    }
}
