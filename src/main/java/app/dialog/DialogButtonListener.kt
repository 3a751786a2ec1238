package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

// Passes a result to the callback and dismisses the dialog; the result depends on type
internal class DialogButtonListener(
    private val r: Function1<*, *>,
    private val b: Activity,
    private val d: AlertDialog,
    private val type: Int
) : View.OnClickListener {
    /**
     * The cast checks only that r is a one-argument function; a wrong parameter type throws
     * ClassCastException on invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // 0 reports 0 to an Int callback; any other type reports true.
        when (type) {
            0 -> {
                (r as (Int) -> Unit).invoke(0)
                if (!b.isFinishing) d.dismiss()
            }
            else -> {
                (r as (Boolean) -> Unit).invoke(true)
                if (!b.isFinishing) d.dismiss()
            }
        }
    }
}
