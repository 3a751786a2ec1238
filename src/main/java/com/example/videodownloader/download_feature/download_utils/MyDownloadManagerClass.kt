/*
 * Work passes through three steps. onStartCommand picks the item, a Job downloads it on a
 * background thread, and finished runs on the main thread to decide whether the queue moves on.
 * The companion holds the state shared with the in-progress page: the running job, the paused
 * flag, the output target and the page's listener. startDownloads does nothing until attach or
 * onCreate has stored an application context.
 */
package com.example.videodownloader.download_feature.download_utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.dialog.PreferenceHelper
import app.download.DownloadQueues
import app.download.SavedVideoStore
import com.example.videodownloader.datamodel.videoDetail
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import viewmodels.DownloadViewModel

/**
 * The download service. It is started with the queue head's extras (link, name, type, size, page,
 * chunked, website) and writes the link to <filesDir>/<name>.<type>: a plain file with Range
 * requests so a paused or pre-empted download goes on from its partial file, a chunked stream
 * (an m3u8 playlist) segment by segment in playlist order through outputBuffer. When the file is
 * complete the head leaves the queue, the file joins the saved list and the next download starts.
 * Settings: "downloadingInBackground" keeps it running as a foreground service (else it stops
 * with the app's task); "isMobileDataEnabled" off means nothing downloads over mobile data.
 */
class MyDownloadManagerClass : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val queue = DownloadQueues.load(this)
        // An intent without a link, including a null intent, falls back to the queue head. A
        // queued entry with the same link is used in place of the extras, and a missing chunked
        // extra counts as false.
        val video = intent?.getStringExtra("link")?.let { link ->
            queue.downloads.firstOrNull { it.link == link } ?: videoDetail(
                size = intent.getStringExtra("size"), type = intent.getStringExtra("type"), link = link,
                name = intent.getStringExtra("name"), page = intent.getStringExtra("page"),
                chunked = intent.getSerializableExtra("chunked") as? Boolean ?: false,
                website = intent.getStringExtra("website")
            )
        } ?: queue.firstVideo()
        val prefs = PreferenceHelper.get(this).prefs
        // While a job is still running, the service stays up. START_NOT_STICKY on every path means
        // the system does not restart the service after killing it.
        if (video == null || paused) {
            if (current == null) stopSelf()
            return START_NOT_STICKY
        }
        // The mobile-data setting defaults to off, so by default nothing starts on mobile data.
        // paused stays set until startDownloads clears it, so later starts return early at the
        // check above.
        if (!prefs.getBoolean("isMobileDataEnabled", false) && onMobileData()) {
            Toast.makeText(this, R.string.mobile_data_downloads_off, Toast.LENGTH_LONG).show()
            paused = true
            if (current == null) stopSelf()
            return START_NOT_STICKY
        }
        if (prefs.getBoolean("downloadingInBackground", true)) goForeground(video)
        // A start for the link that is already running is ignored. Example: A is running and a
        // start for B arrives. A.cancelled is set and A's thread leaves copy at its next read. B's
        // thread waits on oneAtATime until A returns, then resumes from B's partial file if one
        // exists.
        if (current?.video?.link != video.link) {
            current?.cancelled = true
            current = Job(video, File(filesDir, "${video.name}.${video.type}")).also { Thread(it, "Download").start() }
        }
        return START_NOT_STICKY
    }

    /** With background downloading off, closing the app's task stops the download (its file is kept). */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // The background setting defaults to on, so by default the download survives the task
        // being closed.
        if (!PreferenceHelper.get(this).prefs.getBoolean("downloadingInBackground", true)) {
            pauseDownloads()
        }
    }

    override fun onDestroy() {
        current?.cancelled = true
        current = null
        if (instance === this) instance = null
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun onMobileData(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }

    private fun goForeground(video: videoDetail) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.downloads_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(video.name).setContentText(getString(R.string.downloading)).setOngoing(true).build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * One download of one queue item on its own thread; cancelled stops it between reads. Jobs run
     * one at a time, so a resumed download measures its partial file after the stopped one's last write.
     */
    private inner class Job(val video: videoDetail, val file: File) : Runnable {
        @Volatile var cancelled = false

        override fun run() {
            synchronized(oneAtATime) { download() }
        }

        private fun download() {
            val ok = try {
                if (video.chunked || video.link.orEmpty().substringBefore('?').endsWith(".m3u8")) fetchChunked()
                else fetchFile()
            } catch (e: IOException) {
                Log.e(TAG, "download failed: ${video.link}", e)
                false
            }
            // The result is dropped when this job is no longer current, that is after resetState
            // or after a start for another link.
            main.post { if (current === this) finished(this, ok) }
        }

        private fun open(url: String, from: Long): HttpURLConnection {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            // The connection is made only on the first responseCode or stream access. When from is
            // 0, no Range header is sent and the whole resource comes back.
            if (from > 0) connection.setRequestProperty("Range", "bytes=$from-")
            return connection
        }

        private fun fetchFile(): Boolean {
            useBuffer = false
            outputFile = file
            // The partial file's length is the resume offset: 3,000,000 bytes on disk sends
            // "bytes=3000000-".
            val from = if (file.exists()) file.length() else 0L
            val connection = open(video.link!!, from)
            try {
                val code = connection.responseCode
                // A 416 response with a partial file means the range starts at or past the end, so
                // the file is taken as already complete.
                if (code == 416 && from > 0) return true
                if (code >= 400) throw IOException("HTTP $code")
                // A server that ignores Range sends the whole file again: it is written from the start.
                FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL).use { out ->
                    connection.inputStream.use { input -> return copy(input, out) }
                }
            } finally {
                connection.disconnect()
            }
        }

        private fun fetchChunked(): Boolean {
            // Segments are joined in memory and the file is written only after the last one. A
            // stopped chunked download therefore leaves no partial file and starts again from the
            // first segment.
            useBuffer = true
            val buffer = ByteArrayOutputStream()
            outputBuffer = buffer
            val playlistUrl = URL(video.link)
            val playlist = open(video.link!!, 0).let { c ->
                try {
                    if (c.responseCode >= 400) throw IOException("HTTP ${c.responseCode}")
                    c.inputStream.bufferedReader().readText()
                } finally {
                    c.disconnect()
                }
            }
            // Lines starting with # are playlist tags, and blank lines are skipped. Every other
            // line is fetched as a segment, in playlist order.
            val segments = playlist.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            for (segment in segments) {
                val c = open(URL(playlistUrl, segment).toString(), 0)
                try {
                    if (c.responseCode >= 400) throw IOException("HTTP ${c.responseCode}")
                    // A cancelled copy returns false at once, and the buffered segments are
                    // discarded.
                    if (!c.inputStream.use { copy(it, buffer) }) return false
                } finally {
                    c.disconnect()
                }
            }
            FileOutputStream(file).use { buffer.writeTo(it) }
            return true
        }

        private fun copy(input: java.io.InputStream, out: java.io.OutputStream): Boolean {
            val bytes = ByteArray(64 * 1024)
            // cancelled is checked only between reads, so a stop takes effect once the current
            // read returns or hits the TIMEOUT read timeout.
            while (!cancelled) {
                val n = input.read(bytes)
                if (n < 0) return true
                out.write(bytes, 0, n)
            }
            return false
        }
    }

    /** On the main thread: a complete file moves the queue on; a failure or a stop leaves the item queued. */
    private fun finished(job: Job, ok: Boolean) {
        current = null
        outputFile = null
        outputBuffer = null
        lastSize = 0
        if (!ok) {
            // A real failure, as opposed to a stop, pauses the queue so that later starts return
            // early, and reports false to the page.
            if (!job.cancelled) {
                paused = true
                Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show()
                pageListener?.invoke(false)
            }
            // The item stays at the head of the queue, and a later startDownloads resumes it from
            // its partial file.
            stopSelf()
            return
        }
        val page = pageListener
        // Exactly one side moves the queue: the page when it is present, otherwise completeHead
        // and startDownloads here.
        if (page != null) {
            page(true)
        } else {
            completeHead(this)
            startDownloads()
        }
        DownloadViewModel.completions.postValue(true)
    }

    companion object {
        private const val TAG = "MyDownloadManager"
        private const val CHANNEL = "downloads"
        private const val NOTIFICATION_ID = 7
        private const val TIMEOUT = 15000
        private val main = Handler(Looper.getMainLooper())
        private val oneAtATime = Any()

        @SuppressLint("StaticFieldLeak")
        private var instance: MyDownloadManagerClass? = null
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        private var current: Job? = null

        /**
         * Set by the in-progress page while it exists: called with true when the head's file is
         * complete (the page then moves the queue on) and with false when a download stopped.
         */
        @JvmStatic var pageListener: ((Boolean) -> Unit)? = null

        @JvmStatic @Volatile var useBuffer = false
        @JvmStatic @Volatile var outputFile: File? = null
        @JvmStatic @Volatile var outputBuffer: ByteArrayOutputStream? = null
        /** Written by the in-progress list: the size seen at its last refresh, for the speed. */
        @JvmStatic var lastSize: Long = 0
        /** The queue head is paused (by the user or after a failed download); resume clears it. */
        @JvmStatic var paused = false

        /** Stops the running download (its partial file stays) before a new head is started. */
        @JvmStatic
        fun resetState() {
            // With current set to null, the old job's posted result is dropped, so it never moves
            // the queue or shows a failure.
            current?.cancelled = true
            current = null
            paused = false
            useBuffer = false
            outputFile = null
            outputBuffer = null
            lastSize = 0
        }

        /** Keeps the application context so the queue can be started from the in-progress page. */
        @JvmStatic
        fun attach(context: Context) {
            appContext = context.applicationContext
        }

        @JvmStatic
        fun pauseDownloads() {
            resetState()
            paused = true
            instance?.stopSelf()
        }

        /** (Re)starts the queue head, from its partial file; stops the service when the queue is empty. */
        @JvmStatic
        fun startDownloads() {
            // paused is cleared before the context check, so the paused check in onStartCommand
            // lets the head through.
            paused = false
            val context = appContext ?: return
            val head = DownloadQueues.load(context).firstVideo()
            if (head == null) {
                instance?.stopSelf()
                return
            }
            context.startService(
                Intent(context, MyDownloadManagerClass::class.java).putExtra("link", head.link)
                    .putExtra("name", head.name).putExtra("type", head.type).putExtra("size", head.size)
                    .putExtra("page", head.page).putExtra("chunked", head.chunked).putExtra("website", head.website)
            )
        }

        /** The head's file is complete: it joins the saved list and leaves the queue. */
        @JvmStatic
        fun completeHead(context: Context) {
            val queue = DownloadQueues.load(context)
            val head = queue.firstVideo() ?: return
            // The entry is saved under the same name.type as the file Job writes, before the head
            // is removed and the queue is saved.
            SavedVideoStore.load(context).add(context, "${head.name}.${head.type}", head.link)
            queue.downloads.removeAt(0)
            queue.save(context)
        }
    }
}
