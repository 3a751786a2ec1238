/*
 * Handles the confirm button of a delete dialog. It closes the dialog, then deletes the media item
 * on the preview pager's current page and asks the screen to reload its list.
 */
package app.callbacks

import android.content.DialogInterface
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.example.videodownloader.activities.PreviewActivity
import java.io.File

class DeleteConfirmListener(val screen: PreviewActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Paths that start with "content" are opened as document URIs, and any other path is
            // used as a plain file path.
            if (!screen.mediaList!![screen.binding.viewPager.currentItem].path.startsWith("content")) {
                val videoFile = File(screen.mediaList!![screen.binding.viewPager.currentItem].path)
                // The list is reloaded only when the target existed, so a missing item leaves the
                // screen unchanged.
                if (videoFile.exists()) {
                    videoFile.delete()
                    screen.refreshList()
                }
            } else {
                val document = DocumentFile.fromSingleUri(
                    screen, Uri.parse(
                        screen.mediaList!![screen.binding.viewPager.currentItem].path
                    )
                )
                if (document!!.exists()) {
                    document.delete()
                    screen.refreshList()
                }
            }
        }
    }
