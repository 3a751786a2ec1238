/*
 * Row actions carry the adapter position of their row. onPause, onResume, refreshList and
 * startAllDownloads carry none, so the implementer picks their target.
 */
package listeners

/**
 * Actions on the in-progress downloads list: the row buttons (delete, copy link, pause, resume)
 * and the page's own actions (open an item's page, drop an item, start the queue, refresh).
 */
interface DownloadActionListener {
    fun onDelete(pos: Int)
    fun onCopyLink(pos: Int)
    fun onPause()
    fun onResume()
    fun refreshList()
    fun onItemOpen(position: Int)
    fun onItemRemoved(position: Int)
    fun startAllDownloads()
}
