/*
 * Forwards a click to a callback whose shape depends on mode. Mode 0 passes a DownloadedFile, the
 * position and the clicked View; other modes pass a PendingVideos.MediaItem and the position.
 */
package app.download.ui

import android.view.View
import app.download.DownloadedFile
import app.vimeo.config.PendingVideos

internal class RenameClickListener(
    private val callback: Function<Unit>,
    private val video: Any,
    private val position: Int,
    private val mode: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (callback as (DownloadedFile, Int, View) -> Unit).invoke(video as DownloadedFile, position,v)
            }
            else -> {
                (callback as (PendingVideos.MediaItem, Int) -> Unit).invoke(video as PendingVideos.MediaItem, position)
            }
        }
    }

}
