/*
 * Any click dismisses the AlertDialog it was built with, whatever the type value.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View

/** A dialog's Cancel button: closes the dialog. */
class DialogCancelClickListener(private val dialog: AlertDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
