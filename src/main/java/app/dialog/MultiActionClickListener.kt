/*
 * Dismisses a dialog on click: mCallback is read as an Activity for sType 0 and 1, and as a
 * (Boolean) -> Unit for any other value.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

class MultiActionClickListener(
    val mCallback: Any, val dialog: AlertDialog, val sType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (sType) {
            0 -> if (!(mCallback as Activity).isFinishing) {
                dialog.dismiss()
            }
            1 -> if (!(mCallback as Activity).isFinishing && dialog != null) {
                dialog.dismiss()
            }
            else -> {
                (mCallback as (Boolean) -> Unit).invoke(true)
                // In this branch the callback gets true first, and the dialog is dismissed without
                // checking whether an activity is finishing.
                dialog.dismiss()
            }
        }
    }
}
