package app.browser

import androidx.lifecycle.Observer

/** A change of the downloads reloads the completed page of the Downloads tabs. */
class DownloadsObserver(private val fragment: DownloadFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val completed = fragment.downlaodAdapter.fragments.firstOrNull() as? DownloadCompleteFragment ?: return
        if (completed.view != null) {
            completed.loadVideos()
            completed.updateEmptyState()
        }
    }
}
