/*
 * Watches a Boolean signal and refreshes the first page of the download fragment's adapter when
 * that page is a DownloadCompleteFragment; the value itself is never read.
 */
package app.browser

import androidx.lifecycle.Observer

/** A completed download reloads the completed page of the Downloads tabs, which then offers the rating prompt. */
class DownloadsObserver(private val fragment: DownloadFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val completed = fragment.downloadAdapter.fragments.firstOrNull() as? DownloadCompleteFragment ?: return
        if (completed.view != null) {
            completed.loadVideos()
            completed.updateEmptyState()
            completed.showRatingAfterDownload()
        }
    }
}
