/*
 * Routes one click to one of three actions chosen by kind, and casts holder and payload to
 * different types for each kind. Kind 0 asks the user to confirm deleting a download row, kind 1
 * hands a file and its position to a callback, and any other kind selects a language in a list. If
 * the holder or payload type does not match the kind, the click throws ClassCastException, not the
 * constructor.
 */
package app.download.ui

import android.view.View
import android.widget.ImageView
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.whatsApp.FileModel
import app.dialog.AppUtils
import language.LanguageAdapter
import language.LanguageItem
import listeners.DownloadActionListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class DownloadItemClickListener(
    private val position: Int,
    private val holder: Any,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            // ---- Download List row ----
            0 -> {
                val h = holder as DownloadListAdapter.ProgressViewHolder
                val listener = payload as DownloadActionListener
                val pos = position

                // The context comes from the row's cross button. A dialog opens only for a
                // DashboardActivity or a BrowserActivity; in any other context the click does
                // nothing.
                val ctx = h.itemView.findViewById<ImageView>(R.id.iv_btnCross).context
                if (ctx is DashboardActivity) {
                    // onDelete runs only on a positive answer, with the position captured when the
                    // listener was built.
                    AppUtils.showVideoCancelDialog(ctx) { isPositive ->
                        if (isPositive) listener.onDelete(pos)
                    }
                } else if (ctx is BrowserActivity) {
                    AppUtils.showVideoCancelDialog(ctx) { isPositive ->
                        if (isPositive) listener.onDelete(pos)
                    }
                }
            }

            // ---- WhatsApp file click ----
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val holderFn = holder as (FileModel, Int) -> Unit
                val item = payload as FileModel
                holderFn.invoke(item, position)
            }

            // ---- Locale language selection ----
            else -> {
                val adapter = holder as LanguageAdapter
                val item = payload as LanguageItem
                // The callback gets the code before the flags are rewritten. The loop leaves
                // exactly one row selected: clicking position 2 in a five-item list sets only
                // index 2 to true. notifyDataSetChanged then redraws every row so the old
                // selection clears.
                adapter.selectionCallback.onLanguageChanged(item.code)
                for (i in adapter.languages.indices) {
                    adapter.languages[i].isSelected = (i == position)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
