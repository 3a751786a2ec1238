/*
 * Shows the delete_successfully string as a toast on the host activity, or does nothing when the
 * fragment has none.
 */
package app.browser

import app.dialog.AppUtils
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class DeleteManyVideosToast(private val fragment: DownloadCompleteFragment) {
    suspend operator fun invoke() {
        val activity = fragment.hostActivity() ?: return

        AppUtils.showToast(
            activity,
            fragment.getString(R.string.delete_successfully)
        )
    }
}
