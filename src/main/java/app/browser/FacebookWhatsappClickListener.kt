/*
 * Handles one of two home-screen buttons, chosen by index. Index 0 opens mobile Facebook, and any
 * other value passes the "whatsapp" marker to onNextAction.
 */
package app.browser

import android.util.Log
import android.view.View
import app.dialog.AppUtils

class FacebookWhatsappClickListener(private val index: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                Log.d("Facebook_Btn_Click", "Facebook button is clicked")
                // The keyboard is hidden only when hostActivity() is non-null, and the other
                // branch never hides it.
                fragment.hostActivity()?.let { activity -> AppUtils.hideKeyboard(fragment.databinding.layoutFB, activity) }
                fragment.onNextAction("https://m.facebook.com", "facebook")
            }
            else -> {
                Log.d("Whatsapp_Btn_Click", "Whatsapp button is clicked")
                fragment.onNextAction("whatsapp", "whatsapp")
            }
        }
    }
}
