/*
 * Forwards a click to the listener's copy-link action for the row position fixed at construction.
 */
package app.download.ui

import android.view.View
import listeners.DownloadActionListener

class DownloadClickListener(
    private val downloadClick: DownloadActionListener,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        downloadClick.onCopyLink(position)
    }

}
