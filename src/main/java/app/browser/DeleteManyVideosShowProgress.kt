/*
 * Makes the fragment's progress bar visible; a null binding changes nothing.
 */
package app.browser

import android.view.View

class DeleteManyVideosShowProgress(private val fragment: DownloadCompleteFragment) {
    suspend operator fun invoke() {
        fragment.databinding.progressBar?.visibility = View.VISIBLE
    }
}
