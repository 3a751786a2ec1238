package app.download

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread

import com.example.videodownloader.DailyMotionPlayerscreen

import java.util.ArrayDeque

class DailymotionDetector(listener: DailyMotionPlayerscreen.DetectionListener?, val activity: Activity) {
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

}
