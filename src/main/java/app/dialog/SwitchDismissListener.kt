/*
 * Dismisses the given dialog on click as long as the activity is not finishing; flag 0 and every
 * other value take the same path.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class SwitchDismissListener(
    val activity: AppCompatActivity, val dialog: AlertDialog, val flag: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (flag) {
            0 -> {
                // While the activity is finishing, the click has no effect.
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            else -> if (!activity.isFinishing) {
                dialog.dismiss()
            }
        }
    }
}
