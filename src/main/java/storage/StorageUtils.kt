/*
 * Path and MIME helpers for saved WhatsApp statuses.
 */
package storage

import android.net.Uri
import android.os.Environment
import java.io.File
import java.net.URLConnection

/**
 * Where saved WhatsApp statuses go, and the video test the status grid uses (WAppActivity reads it as
 * storage.StorageDirs).
 */
object StorageUtils {
    /**
     * Computed afresh on each read, under the public Downloads folder. Nothing here creates the
     * directory.
     */
    val downloadWhatsAppDir: File
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Video Downloader/WhatsApp"
        )

    /** The video MIME type guessed from the path's name ("video/mp4"), or "" when the path is not a video. */
    fun videoMimeType(path: String): String {
        // Escapes are decoded before the last segment is taken. Example: "a%2Fb/clip.mp4" decodes
        // to "a/b/clip.mp4", and only "clip.mp4" is matched.
        val type = URLConnection.guessContentTypeFromName(Uri.decode(path).substringAfterLast('/'))
        return if (type != null && type.startsWith("video")) type else ""
    }
}
