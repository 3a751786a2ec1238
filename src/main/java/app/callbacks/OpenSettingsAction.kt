/*
 * A function object that opens the settings screen from the dashboard. It ignores its argument and
 * returns Unit.
 */
package app.callbacks

import android.content.Intent
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.SettingScreen

class OpenSettingsAction(val activity: DashboardActivity) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        activity.startActivity(Intent(activity, SettingScreen::class.java))
        return Unit
    }
}
