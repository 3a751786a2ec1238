/*
 * Copies a status from a document Uri or a plain file path into StorageUtils.downloadWhatsAppDir.
 * It also sends a file path or content Uri to a share chooser and grants the receiver read access.
 */
package app.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import storage.StorageUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Copies a status into the app's WhatsApp folder and shares a status file.
 */
object StorageHelper {

    /**
     * isWApp: the path is a document Uri from the statuses tree; otherwise a file path. Throws when the copy fails.
     */
    fun saveStatus(context: Context, path: String, isWApp: Boolean): File {
        // The name is the text after the last slash and then after the last colon. For example,
        // "primary%3AStatuses%2Fa.jpg" decodes to "primary:Statuses/a.jpg" and ends as "a.jpg". A
        // file of the same name in the folder is written over.
        val name = Uri.decode(path).substringAfterLast('/').substringAfterLast(':')
        val input = (if (isWApp) context.contentResolver.openInputStream(Uri.parse(path)) else FileInputStream(path))
            ?: throw IOException("cannot open $path")
        val dir = StorageUtils.downloadWhatsAppDir
        // Fails when the folder is missing and cannot be created.
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        val target = File(dir, name)
        // Both streams are closed even when the copy throws.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    fun shareFile(activity: Activity, path: String, isVideo: Boolean) {
        // Strings starting with "content" are used as Uris directly. Other paths go through
        // FileProvider with the authority packageName + ".fileprovider", which has to be declared
        // in the manifest.
        val uri = if (path.startsWith("content")) Uri.parse(path)
        else FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType(if (isVideo) "video/*" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}
