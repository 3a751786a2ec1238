/*
 * Handles dialog clicks whose untyped fields change meaning with sType. For 0 and 1, callback is a
 * (Int) -> Unit that receives 1 or 2, and the dialog is then dismissed. Any other value saves a
 * media item through StorageHelper and confirms with a toast.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import app.browser.MediaItem
import app.browser.StatusAdapter
import app.storage.StorageHelper
import kotlin.jvm.internal.Ref

class SaveOrChoiceClickListener(
    val callback: Any,
    val activity: Any,
    val sType: Int,
    val dialog: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every field is typed Any, so a mismatch between sType and the objects passed in shows up
        // as a ClassCastException at the cast.
        when (sType) {
            0 -> {
                (callback as (Int) -> Unit).invoke(1)
                // The callback runs before this check, so it fires even when the dialog is left
                // open.
                if (!(activity as Activity).isFinishing) {
                    (dialog as AlertDialog).dismiss()
                }
            }

            1 -> {
                (callback as (Int) -> Unit).invoke(2)
                if (!(activity as Activity).isFinishing) {
                    (dialog as AlertDialog).dismiss()
                }
            }

            else -> {
                // here callback holds the activity reference, activity the item and dialog the adapter
                StorageHelper.saveStatus((callback as Ref.ObjectRef<*>).element as Context, (activity as MediaItem).path,
                    (dialog as StatusAdapter).clickable)
                // The toast appears once save returns without throwing.
                Toast.makeText(callback.element as Context, "Saved successfully!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
