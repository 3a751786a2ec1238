/*
 * Saves a switch's checked state under the "downloadingInBackground" preference key on every
 * change, without touching the rest of the screen.
 */
package app.callbacks

import android.widget.CompoundButton
import com.example.videodownloader.activities.SettingScreen

class BackgroundDownloadToggleListener(val screen: SettingScreen) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        screen.preferences.putBoolean("downloadingInBackground", isChecked)
    }
}
