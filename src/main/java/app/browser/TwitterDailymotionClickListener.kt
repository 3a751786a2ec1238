/*
 * Handles one of two home-screen buttons, chosen by index. Index 0 sends mobile Twitter to
 * onNextAction, and any other value sends the Dailymotion URL from resources. Each branch first
 * hides the keyboard from its own button's layout.
 */
package app.browser

import android.util.Log
import android.view.View
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import app.dialog.AppUtils

class TwitterDailymotionClickListener(private val index: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                Log.d("Twitter_Btn_Click", "Twitter button is clicked")
                fragment.hostActivity()?.let { activity -> AppUtils.hideKeyboard(fragment.databinding.layoutTwitter, activity) }
                // Label "twitter" travels with the URL so onNextAction can tell which site was
                // picked.
                fragment.onNextAction("https://mobile.twitter.com", "twitter")
            }
            else -> {
                Log.d("Dailymotion_Btn_Click", "Dailymotion button is clicked")
                fragment.hostActivity()?.let { activity -> AppUtils.hideKeyboard(fragment.databinding.layoutDailyMotion, activity) }
                // Read from string resources, so the fragment must be attached when the click
                // arrives.
                val siteUrl = fragment.getString(R.string.dailymotion_url)
                fragment.onNextAction(siteUrl, "dailymotion")
            }
        }
    }
}
