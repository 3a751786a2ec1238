/*
 * Click listener that dismisses its Dialog; the index value does not affect the click.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * Closes the dialog it is given.
 */
class DialogDismissClickListener(private val dialog: Dialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
