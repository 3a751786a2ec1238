/*
 * Forwards a row click to a two-argument callback with the bound item and its position. Mode 0
 * treats the item as a DownloadedFile, other modes treat it as a list, and the callback must
 * accept that type.
 */
package app.download.ui

import android.view.View
import app.download.DownloadedFile
import com.example.videodownloader.trendingVideos.trendingModel.list

internal class PlayClickListener(
    private val callback: Function2<*, *, Unit>,
    private val data: Any,
    private val position: Int,
    private val mode: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (callback as (DownloadedFile, Int) -> Unit).invoke(data as DownloadedFile, position)
            }
            else -> {
                (callback as (list, Int) -> Unit).invoke(data as list, position)
            }
        }
    }

}
