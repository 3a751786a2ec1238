/*
 * A callback that TrendingItemClickHandler hands to showInterstitialAd, and that opens
 * DailyMotionPlayerscreen for one trending video with its url and title as extras. Its own
 * argument is ignored.
 */
package app.browser

import android.content.Intent
import android.util.Log
import com.example.videodownloader.DailyMotionPlayerscreen
import com.example.videodownloader.trendingVideos.trendingModel.list

class AdClosedPlayerLauncher(
    private val fragment: TrendingFragment,
    private val video: list
) : (Any?) -> Unit {


    override fun invoke(p1: Any?) {
        Log.i(fragment.logTag, "onAdClosed: start content and finish main")
        val intent = Intent(fragment.hostActivity(), DailyMotionPlayerscreen::class.java)
        intent.putExtra("trendingVideoUrl", video.url)
        intent.putExtra("trendingVideoTitle", video.title)
        fragment.startActivity(intent)
    }

}
