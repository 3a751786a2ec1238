/*
 * Forwards a click to a three-argument callback with the bound file, its position and the clicked
 * View; both mode branches make the same call.
 */
package app.download.ui

import android.view.View
import app.download.DownloadedFile

internal class ItemClickListener(
    private val callBack: (DownloadedFile, Int, View) -> Unit,
    private val video: DownloadedFile,
    private val position: Int,
    private val mode: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                callBack.invoke(video, position, v)
            }
            else -> {
                callBack.invoke(video, position, v)
            }
        }
    }

}
