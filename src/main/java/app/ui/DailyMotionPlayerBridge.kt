/*
 * Subclasses PendingVideos, passing the possibly null host straight through.
 */
package app.ui

import app.vimeo.config.PendingVideos
import com.example.videodownloader.DailyMotionPlayerscreen

class DailyMotionPlayerBridge(host: DailyMotionPlayerscreen?) :
    PendingVideos(host)
