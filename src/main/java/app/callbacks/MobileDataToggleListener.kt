/*
 * Saves the mobile-data switch state under "isMobileDataEnabled" and, in the same call, sets the
 * settings screen's status label to the enabled or disabled text, so the label always reflects the
 * value just stored.
 */
package app.callbacks

import android.widget.CompoundButton
import com.example.videodownloader.activities.SettingScreen
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class MobileDataToggleListener(val screen: SettingScreen) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        screen.preferences.putBoolean("isMobileDataEnabled", isChecked)
        if (isChecked) {
            screen.databinding.mobileDataStatus.text = screen.getString(R.string.enabled)
        } else {
            screen.databinding.mobileDataStatus.text = screen.getString(R.string.lbl_disabled)
        }
    }
}
