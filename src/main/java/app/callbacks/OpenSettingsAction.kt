package app.callbacks

import android.content.Intent
import com.example.videodownloader.activities.DashboardActivity

/**
 * Click action that opens the settings screen; the argument is ignored and Unit returned.
 */
class OpenSettingsAction(val activity: DashboardActivity) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Named by class name until SettingScreen joins the build (then SettingScreen::class.java).
        activity.startActivity(Intent().setClassName(activity, "com.example.videodownloader.activities.SettingScreen"))
        return Unit
    }
}
