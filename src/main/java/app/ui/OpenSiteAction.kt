/*
 * When invoked, it logs a message, then opens BrowserActivity for a non-null url, passing the url
 * and the fixed site name as extras. The invoke argument is ignored.
 */
package app.ui

import android.content.Intent
import android.util.Log
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.WhatsAppStatusScreen

class OpenSiteAction(
    val host: UrlSearchFragment,
    val url: String?,
) : (Any?) -> Unit {
    val siteName = "Site"

    override fun invoke(p1: Any?) {
        // The log is written under the host's logTag before the url is checked.
        Log.i(host.logTag, "onNextAction: start content and finish main")
        // Because siteName is always "Site", a non-null url alone decides this branch.
        if (url != null && siteName != "whatsapp") {
            val intent = Intent(host.activity, BrowserActivity::class.java)
            intent.putExtra("KEY_URL", url)
            intent.putExtra("KEY_SITE_NAME", siteName)
            host.startActivity(intent)
        } else if (url == "whatsapp") {
            val intent = Intent(host.activity, WhatsAppStatusScreen::class.java)
            intent.putExtra("KEY_URL", url)
            host.startActivity(intent)
        }
    }
}
