package com.example.videodownloader.download_feature.download_utils

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The download service the app builds its download intent for (its work comes with the download
 * issue).
 */
class MyDownloadManagerClass : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
