/*
 * Only on true does it reset pendingCount and launch DeleteMultipleVideosCoroutine on
 * Dispatchers.IO.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteMultipleVideosCallback(private val fragment: DownloadCompleteFragment, private val vids: ArrayList<Vid>) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        if (!isSelected) return

        // Reset before the launch, so the coroutine normally reads zero.
        fragment.pendingCount = 0

        fragment.coroutineScope.launch(Dispatchers.IO) {
            DeleteMultipleVideosCoroutine(fragment, vids).invoke()
        }
    }
}
