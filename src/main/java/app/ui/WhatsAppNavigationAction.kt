package app.ui

import android.content.Intent
import android.util.Log
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.WhatsAppStatusScreen

/**
 * Opens the WhatsApp status screen for the url "whatsapp", and the browser for any other non-null
 * url, passing the fixed site name "Site". p1 is ignored.
 */
class WhatsAppNavigationAction(
    private val fragment: UrlSearchFragment,
    private val url: String?
) : (Any?) -> Unit {
    private val siteName: String = "Site"

    /**
     * The log call runs on every invocation, before any branch.
     */
    override fun invoke(p1: Any?) {
        Log.i(fragment.logTag, "onNextAction: start content and finish main")
        if (url != null && url != "whatsapp") {
            val browserIntent = Intent(fragment.activity, BrowserActivity::class.java).apply {
                putExtra("KEY_URL", url)
                putExtra("KEY_SITE_NAME", siteName)
            }
            fragment.startActivity(browserIntent)
        } else if (url == "whatsapp") {
            val appIntent = Intent(fragment.activity, WhatsAppStatusScreen::class.java).apply {
                putExtra("KEY_URL", url)
            }
            fragment.startActivity(appIntent)
        }
    }
}
