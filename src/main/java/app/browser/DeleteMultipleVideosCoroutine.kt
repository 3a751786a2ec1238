/*
 * Reads pendingCount when run, not when built, and passes it with vids to deleteVideosFrom.
 */
package app.browser

class DeleteMultipleVideosCoroutine(private val fragment: DownloadCompleteFragment, private val vids: ArrayList<Vid>) {
    suspend operator fun invoke() {
        val tasks = fragment.pendingCount

        fragment.deleteVideosFrom(vids, tasks)
    }
}
