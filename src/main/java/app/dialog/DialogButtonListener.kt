package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

// Passes a result to the callback and dismisses the dialog; the result depends on type
internal class DialogButtonListener(
    private val callback: Function1<*, *>,
    private val activity: Activity,
    private val dialog: AlertDialog,
    private val type: Int
) : View.OnClickListener {
    /**
     * The cast checks only that callback is a one-argument function; a wrong parameter type throws
     * ClassCastException on invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // 0 reports 0 to an Int callback; any other type reports true.
        when (type) {
            0 -> {
                (callback as (Int) -> Unit).invoke(0)
                if (!activity.isFinishing) dialog.dismiss()
            }
            else -> {
                (callback as (Boolean) -> Unit).invoke(true)
                if (!activity.isFinishing) dialog.dismiss()
            }
        }
    }
}
