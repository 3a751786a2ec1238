package app.dialog

import android.app.AlertDialog
import android.view.View

/**
 * Closes its dialog (Cancel of the delete dialog, type 1; Exit of the rating dialog, type 0). The type changes
 * nothing.
 */
class DialogCancelClickListener(val dialog: AlertDialog, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

/** The rating dialog's name for the same listener. */
typealias DialogDismissClickListener = DialogCancelClickListener
