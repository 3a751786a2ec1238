/*
 * Scan-completion listener that only writes the scanned path and the resulting Uri to the debug
 * log.
 */
package app.browser

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs the end of a media rescan (after a rename), so media apps see the new path. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("MediaScanListener", "scanned $path -> $uri")
    }
}
