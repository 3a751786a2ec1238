/*
 * Handles one of two home-screen buttons, chosen by index. Index 0 sends Instagram's URL to
 * onNextAction, and any other value sends the Likee URL with the "likee" label.
 */
package app.browser

import android.util.Log
import android.view.View
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import app.dialog.AppUtils

class InstaLikeeClickListener(private val index: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Hides the keyboard from the Instagram button's layout only when hostActivity()
                // is non-null.
                fragment.hostActivity()?.let { activity -> AppUtils.hideKeyboard(fragment.databinding.layoutInstaBtn, activity) }
                Log.d("Insta_Btn_Clicked", "Insta Button Clicked")
                fragment.onNextAction("https://www.instagram.com", "Insta")
            }
            else -> {
                Log.d("Likee_Btn_Click", "Likee button is clicked")
                fragment.hostActivity()?.let { activity -> AppUtils.hideKeyboard(fragment.databinding.layoutLikee, activity) }
                // Unlike the literal Instagram address, this URL comes from a string resource and
                // needs the fragment attached to resolve it.
                val siteUrl = fragment.getString(R.string.likeeUrl)
                fragment.onNextAction(siteUrl, "likee")
            }
        }
    }
}
