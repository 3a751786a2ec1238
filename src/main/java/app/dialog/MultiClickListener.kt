/*
 * Dispatches clicks by type. Types 0 and 1 read first, second and third as a callback, an Activity
 * and an AlertDialog, pass a fixed value and dismiss the dialog. Any other type reads them as a
 * LanguageAdapter, its view holder and a LanguageModel, and moves the selection to the clicked
 * row.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import app.language.LanguageAdapter
import language.LanguageModel

// One listener for several click actions, picked by type
internal class MultiClickListener(
    private val first: Any,
    private val second: Any,
    private val type: Int,
    private val third: Any
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Wrong argument types for the chosen branch surface as ClassCastException at click time,
        // not at construction.
        when (type) {
            0 -> {
                val callback = first as (Int) -> Unit
                val activity = second as Activity
                val dialog = third as AlertDialog
                callback.invoke(3)
                if (!activity.isFinishing) dialog.dismiss()
            }
            1 -> {
                val callback = first as (Boolean) -> Unit
                val activity = second as Activity
                val dialog = third as AlertDialog
                callback.invoke(false)
                if (!activity.isFinishing) dialog.dismiss()
            }
            else -> {
                val adapter = first as LanguageAdapter
                val holder = second as LanguageAdapter.LanguageViewHolder
                val model = third as LanguageModel
                // The old position is saved before it is overwritten so that both rows redraw:
                // moving from row 2 to row 5 refreshes 2, then 5.
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // A null selectListener skips the notification, but the selection has still moved.
                adapter.selectListener?.onLanguageSelected(model, adapter.selectedPosition)
            }
        }
    }
}
