/*
 * Reports a button press to callback as an integer code, then closes the dialog: sType 0 sends 2
 * and any other value sends 3.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

class CallbackClickListener(
    val callback: (Int) -> Unit,
    val activity: Activity, val dialog: AlertDialog, val sType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (sType) {
            0 -> {
                callback.invoke(2)
                // The callback has already run at this point, so a finishing activity only skips
                // the dismiss.
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            else -> {
                callback.invoke(3)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
