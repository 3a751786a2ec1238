/*
 * A Runnable that performs one of two fragment actions chosen by an integer code. Code 0 finishes
 * the current download, drops the queue head and starts the next one. Any other code only
 * refreshes the list.
 */
package app.browser

import com.example.videodownloader.fragments.InProgressFragment

class InProgressTask (
        private val fragment: InProgressFragment,
        private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            LOAD_ITEMS -> {
                fragment.finishCurrentDownload()
                if (fragment.downloadsList.isNotEmpty()) {
                    fragment.downloadsList.removeAt(START_POSITION)
                    fragment.notifyListChanged()
                }
                fragment.startNextDownload()
            }
            
            else -> {
                fragment.notifyListChanged()
            }
        }
    }
    
    companion object {
        private const val LOAD_ITEMS = 0
        private const val START_POSITION = 0
    }
}
