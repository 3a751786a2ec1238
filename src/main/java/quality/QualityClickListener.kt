/*
 * A function object the picker calls with the tapped item and its position. Only the position is
 * used.
 */
package quality

import app.picker.DownloadDialog
import app.vimeo.config.PendingVideos.MediaItem

/**
 * A tap on a picker row: that row becomes the chosen one.
 */
class QualityClickListener(private val dialog: DownloadDialog) : (MediaItem, Int) -> Unit {
    override fun invoke(item: MediaItem, position: Int) {
        dialog.select(position)
    }
}
