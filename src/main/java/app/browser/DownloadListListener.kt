/*
 * Routes user actions from the in-progress download list to the fragment and the download manager
 * singleton. The fragment's downloadsList is the queue, and its first item is the running
 * download, so removing or cancelling position 0 starts the next one. Each removal saves the queue
 * store and refreshes the list.
 */
package app.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import java.io.File
import listeners.DownloadActionListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import com.example.videodownloader.fragments.InProgressFragment

class DownloadListListener(private val fragment: InProgressFragment) : DownloadActionListener {

    override fun refreshList() {
        fragment.startNextDownload()
    }

    override fun onItemOpen(position: Int) {
        try {
            if (position < fragment.downloadsList.size) {
                val link = fragment.downloadsList[position].page
                InProgressFragment.openPage(fragment, link)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onItemRemoved(position: Int) {
        // An out-of-range position skips the removal, but the save and refresh below still run.
        if (position < fragment.downloadsList.size) {
            fragment.downloadsList.removeAt(position)
        }

        fragment.queueStore?.save(fragment.hostActivity())
        fragment.notifyListChanged()

        // Only the head was downloading, so only its removal starts the next item. For example,
        // removing position 2 leaves the running download alone.
        if (position == 0) {
            fragment.startNextDownload()
        }
    }

    override fun startAllDownloads() {
        if (fragment.downloadsList.isNotEmpty()) {
            MyDownloadManagerClass.startDownloads()

            // The refresh is posted to the UI thread because views must be touched there. With no
            // host activity it is skipped.
            fragment.hostActivity()?.runOnUiThread(
                Runnable(fragment::notifyListChanged)
            )
        }
    }

    /** Cancel (confirmed): the partial file goes with the item; a running head stops first. */
    override fun onDelete(pos: Int) {
        val video = fragment.downloadsList.getOrNull(pos) ?: return
        if (pos == 0) MyDownloadManagerClass.resetState()
        // The file name is built from the item's name and type inside the app files directory, so
        // name clip and type mp4 give clip.mp4.
        fragment.context?.let { File(it.filesDir, "${video.name}.${video.type}").delete() }
        onItemRemoved(pos)
    }

    override fun onCopyLink(pos: Int) {
        val context = fragment.context ?: return
        val link = fragment.downloadsList.getOrNull(pos)?.link ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        Toast.makeText(context, R.string.link_copied, Toast.LENGTH_SHORT).show()
    }

    /** Pause keeps the partial file; resume goes on from it. */
    override fun onPause() {
        MyDownloadManagerClass.pauseDownloads()
        fragment.notifyListChanged()
    }

    override fun onResume() {
        startAllDownloads()
    }
}
