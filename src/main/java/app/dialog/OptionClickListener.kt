/*
 * Forwards a dialog button press to a callback whose expected function type depends on sType, then
 * dismisses the dialog while the activity is still alive. sType 0 and 1 pass that same Int, 2 and
 * 3 pass false and true, and any other value calls a no-argument function.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

class OptionClickListener(
    val callback: Function<*>,
    val activity: Activity, val dialog: AlertDialog, val sType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The callback's real type must match sType, otherwise the cast or the call throws
        // ClassCastException.
        when (sType) {
            0 -> {
                (callback as (Int) -> Unit).invoke(0)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            1 -> {
                (callback as (Int) -> Unit).invoke(1)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            2 -> {
                (callback as (Boolean) -> Unit).invoke(false)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            3 -> {
                (callback as (Boolean) -> Unit).invoke(true)
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            else -> {
                (callback as () -> Unit).invoke()
                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
