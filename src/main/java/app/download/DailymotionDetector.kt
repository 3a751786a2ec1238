package app.download

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread

import com.example.videodownloader.DailyMotionPlayerscreen

import java.util.ArrayDeque

class DailymotionDetector(val listener: DailyMotionPlayerscreen.DetectionListener?, val activity: Activity) {
    val queue: ArrayDeque<PendingItem> = ArrayDeque()
    var handler: Handler? = null

    /**
     * This starts a dedicated HandlerThread, so work posted to the handler runs off the caller's
     * thread.
     */
    init {
        val handlerThread = HandlerThread("Video Detect Thread")
        handlerThread.start()
        val looper = handlerThread.looper
        handler = Handler(looper)
    }

    /**
     * Hands every queued stream to the listener on the detector's thread, each set up and run
     * before the next, in the order they were found.
     */
    fun drainQueue() {
        handler?.post {
            while (queue.isNotEmpty()) {
                val item = queue.poll() ?: break
                listener?.setup(item.url, item.page, item.title, item.quality, activity as DailyMotionPlayerscreen)
                listener?.run()
            }
        }
    }
}
