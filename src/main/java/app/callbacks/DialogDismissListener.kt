/*
 * Closes the dialog whichever button was pressed.
 */
package app.callbacks

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
