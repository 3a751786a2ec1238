package app.download.ui

import android.view.View
import listeners.DownloadActionListener

class PauseToggleListener(
    private val paused: Boolean,
    private val downloadClick: DownloadActionListener,
    pos: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The action depends only on the paused flag given at construction; pos is accepted but
        // not kept. A paused row (resume icon) resumes, a running one pauses.
        if (paused) {
            downloadClick.onResume()
        } else {
            downloadClick.onPause()
        }
    }

}
