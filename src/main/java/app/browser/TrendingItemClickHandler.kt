/*
 * On a tap on a trending item, the host DashboardActivity shows an interstitial ad and is given an
 * AdClosedPlayerLauncher for that video. The index is unused.
 */
package app.browser

import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.trendingVideos.trendingModel.list

class TrendingItemClickHandler(private val fragment: TrendingFragment) :
    (list, Int) -> Unit {

    override fun invoke(video: list, index: Int) {
        (fragment.activity as DashboardActivity).showInterstitialAd(
            fragment.logTag,
            AdClosedPlayerLauncher(fragment, video)
        )
    }
}
