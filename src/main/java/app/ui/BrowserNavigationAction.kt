package app.ui

import android.content.Intent
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.WhatsAppStatusScreen

/**
 * Like WhatsAppNavigationAction but without logging: "whatsapp" opens WhatsAppStatusScreen, any
 * other non-null url opens BrowserActivity with KEY_URL and the fixed KEY_SITE_NAME "Site". p1 is
 * ignored.
 */
class BrowserNavigationAction(
    private val fragment: UrlSearchFragment,
    private val url: String?
) : (Any?) -> Unit {

    private val siteName: String = "Site"

    override fun invoke(p1: Any?) {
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
