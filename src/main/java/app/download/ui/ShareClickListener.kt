/*
 * Forwards a click to a callback with the bound file, its position and the clicked View.
 */
package app.download.ui

import android.view.View
import app.download.DownloadedFile

internal class ShareClickListener(
    private val callBack: (DownloadedFile, Int, View) -> Unit,
    private val video: DownloadedFile,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        callBack.invoke(video, position,v)
    }

}
