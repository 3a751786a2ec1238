/*
 * Runs extraction for queued items on a dedicated background thread. The constructor starts a
 * HandlerThread and binds a Handler to its looper, callers fill queue, and drainQueue() empties
 * the queue on the calling thread, posting one task per item.
 */
package app.download

import android.os.Handler
import android.os.HandlerThread

import androidx.appcompat.app.AppCompatActivity

import app.browser.ExtractionCallback

import java.util.ArrayDeque

class DetectWorker(val listener: ExtractionCallback?, val activity: AppCompatActivity) {
    val queue: ArrayDeque<PendingItem> = ArrayDeque()
    var handler: Handler? = null

    init {
        val handlerThread = HandlerThread("Video Detect Thread")
        handlerThread.start()
        val looper = handlerThread.looper
        handler = Handler(looper)
    }

    fun drainQueue() {
        try {
            while (queue.size != 0) {
                // remove() takes items from the head, so tasks are posted in the order the items
                // were added.
                val item = queue.remove()
                // The shared listener is prepared and run in one post, so each run sees its own item.
                handler?.post {
                    listener?.prepare(item.url, item.page, item.title, item.quality, activity)
                    listener?.run()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
