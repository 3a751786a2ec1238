/*
 * Deletes one downloaded file from the app files folder once the user answers a yes/no prompt, and
 * reports the outcome by toast. A false answer does nothing. After a delete that succeeds, the
 * fragment reloads its videos and only then updates its empty state. Every toast needs the host
 * activity, so none shows without one.
 */
package app.browser

import app.dialog.AppUtils
import app.download.DownloadedFile
import java.io.File
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class DeleteVideoHandler(
    private val fragment: DownloadCompleteFragment,
    private val item: DownloadedFile
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The files path comes from the host activity, so with no activity the path is null
            // and the block below is skipped.
            val appFilesPath = fragment.hostActivity()?.let { AppUtils.getAppFilesPath(it) }
            // isDeleted is not a success flag: it holds whatever the if/else below yields, and it
            // is null when there is no files path.
            val isDeleted =
                appFilesPath?.let {
                    // The file is looked up by its name inside the app files folder, not by a
                    // stored full path.
                    val file = File(appFilesPath, item.fileName)
                    if (file.exists()) {
                        if (file.delete()) {
                            fragment.hostActivity()
                                ?.let {
                                    AppUtils.showToast(
                                        it,
                                        fragment.getString(R.string.deleted_successfully)
                                    )
                                }
                            // The reload runs before updateEmptyState, so the empty state is
                            // judged after the reload.
                            fragment.loadVideos()
                            fragment.updateEmptyState()
                        } else {
                            fragment.hostActivity()
                                ?.let {
                                    AppUtils.showToast(
                                        it,
                                        fragment.getString(R.string.failed_to_delete_this_video)
                                    )
                                }
                        }
                    } else {
                        fragment.hostActivity()
                            ?.let {
                                AppUtils.showToast(
                                    it,
                                    fragment.getString(R.string.video_not_found)
                                )
                            }
                    }
                }
            // Null also comes from a failure branch that found no host activity, and then this
            // toast is skipped as well.
            if (isDeleted == null) {
                fragment.hostActivity()
                    ?.let { AppUtils.showToast(it, fragment.getString(R.string.video_not_found)) }
            }
        }
    }
}
