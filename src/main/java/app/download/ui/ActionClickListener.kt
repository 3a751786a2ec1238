/*
 * Forwards a click to a stored callback with the bound file and its position. Mode 0 also passes
 * the clicked View; other modes call a two-argument callback, whose type must match.
 */
package app.download.ui

import android.view.View
import app.download.DownloadedFile

class ActionClickListener(
    private val callback: Function<Unit>,
    private val video: DownloadedFile,
    private val position: Int,
    private val mode: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (callback as (DownloadedFile, Int, View) -> Unit).invoke(video, position,v)
            }
            else -> {
                (callback as (DownloadedFile, Int) -> Unit).invoke(video, position)
            }
        }
    }

}
