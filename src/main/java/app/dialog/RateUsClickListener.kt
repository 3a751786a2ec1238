/*
 * For sType 0, mCallback is taken as an Activity and the app's Play Store page is opened after
 * dismissing the dialog. Other values take it as a (Boolean) -> Unit and report true.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

class RateUsClickListener(
    val mCallback: Any, val dialog: AlertDialog, val sType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (sType) {
            0 -> {
                try {
                    val mUri =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + (mCallback as Activity).packageName)
                    val mIntent = Intent("android.intent.action.VIEW", mUri)
                    // When the activity is finishing, neither the dismiss nor the store launch
                    // happens.
                    if (!mCallback.isFinishing) {
                        dialog.dismiss()
                        mCallback.startActivity(mIntent)
                    }
                } catch (exception: Exception) {
                    // Any failure in the cast or the launch, such as no app handling the view
                    // intent, is only logged.
                    exception.printStackTrace()
                }

            }
            else -> {
                (mCallback as (Boolean) -> Unit).invoke(true)
                dialog.dismiss()
            }
        }
    }
}
