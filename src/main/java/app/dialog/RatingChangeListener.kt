/*
 * Turns a star rating into a follow-up action. It first marks rating as done in preferences, then
 * sends ratings up to four stars to an email compose screen and ratings of five or more to the
 * app's Play Store page. In both paths the dialog is dismissed only while the activity is alive,
 * and launch failures are only logged.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar

class RatingChangeListener(
    val activity: Activity, val dialog: AlertDialog) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        PreferenceHelper.prefs(activity).putBoolean("ratingdone", true)
        // Reads the bar's current value rather than the rating argument, and toInt truncates: 4.5
        // becomes 4 and goes to the feedback email.
        val intRating = ratingBar.rating.toInt()
        if (intRating <= 4) {
            try {
                val emailAdd = arrayOf("feedback@mail.example")
                val eintent = Intent("android.intent.action.SENDTO")
                eintent.data = Uri.parse("mailto:")
                eintent.putExtra("android.intent.extra.EMAIL", emailAdd)
                eintent.putExtra("android.intent.extra.SUBJECT", "Video Downloader Feedback")
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
                // Unlike the store path, the email intent is started even while the activity is
                // finishing.
                activity.startActivity(eintent)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        } else if (intRating >= 5) {
            try {
                val mUri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                val mIntent = Intent("android.intent.action.VIEW", mUri)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
                if (!activity.isFinishing) {
                    activity.startActivity(mIntent)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
    }
}
