/*
 * Closes the given dialog on click, unless the owning activity is already finishing, in which case
 * the click does nothing.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class DismissDialogListener(
    val activity: AppCompatActivity,  val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.isFinishing)
            dialog.dismiss()
    }
}
