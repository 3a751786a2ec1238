/*
 * Updates the fragment's empty state, hides its progress bar and calls hideSelectAll.
 */
package app.browser

import android.view.View

class DeleteManyVideosHideProgress(private val fragment: DownloadCompleteFragment) {
    suspend operator fun invoke() {
        fragment.updateEmptyState()
        fragment.databinding.progressBar?.visibility = View.GONE
        fragment.hideSelectAll()
    }
}
