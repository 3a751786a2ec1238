/*
 * Runs MyDownloadManagerClass against a LocalServer serving files from a TemporaryFolder, with
 * Wi-Fi connected by default. Each test writes queue entries through DownloadQueues and calls the
 * static startDownloads. ServiceHost is called with a condition the test waits on while it runs
 * the service as the host would. Results are checked in filesDir, in the queue and in
 * SavedVideoStore. The manager keeps static state, so it is reset before and after every test and
 * attached to each new application.
 */
package files

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.dialog.PreferenceHelper
import app.download.DownloadQueues
import app.download.SavedVideoStore
import com.example.videodownloader.datamodel.videoDetail
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import java.io.File
import java.util.Random
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** The download service run as the host runs a started service, against the local stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadServiceTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: LocalServer
    private lateinit var app: Application
    private val host = ServiceHost()
    /**
     * Delegated to the host's service, so reading or assigning it here uses the host's property.
     */
    private var service by host::service

    /**
     * The seed defaults to the size, so the same name and size always give the same bytes; mkdirs
     * lets nested names such as stream/seg0.ts be written.
     */
    private fun served(name: String, size: Int, seed: Long = size.toLong()) =
        File(folder.root, name).apply { parentFile.mkdirs(); writeBytes(ByteArray(size).also { Random(seed).nextBytes(it) }) }

    @Before fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Port 0 lets the server take a free port, which baseUrl() then reports.
        server = LocalServer(folder.root).start(0)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An active, connected Wi-Fi network keeps the mobile-data setting out of every test
        // except the last.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        // Clears state left by a previous test before attaching to this test's application.
        MyDownloadManagerClass.resetState()
        MyDownloadManagerClass.attach(app)
    }

    @After fun tearDown() {
        MyDownloadManagerClass.resetState()
        // The service exists only if a test started one, hence the null-safe call.
        service?.destroy()
        server.stop()
    }

    private fun queue(vararg names: Pair<String, String>, chunked: Boolean = false) = DownloadQueues.load(app).apply {
        for ((name, type) in names) {
            // Chunked entries point at an .m3u8 playlist, and the others point at the file itself.
            val link = if (chunked) "${server.baseUrl()}/$name.m3u8" else "${server.baseUrl()}/$name.$type"
            // The size comes from the served file's length, which is 0 when no such file was
            // served.
            downloads.add(videoDetail(link = link, name = name, type = type, size = File(folder.root, "$name.$type").length().toString(), chunked = chunked))
        }
        // Saved so the service reads these entries from storage.
        save(app)
    }

    private fun saved() = SavedVideoStore.load(app).list.map { it.name }

    @Test fun queueHeadIsWrittenToFilesDirThenLeavesTheQueueForTheSavedList() {
        // A 300,000-byte clip and a 1,000-byte second file are queued in that order.
        val clip = served("clip.mp4", 300_000)
        val second = served("second.mp4", 1000)
        val queue = queue("clip" to "mp4", "second" to "mp4")
        MyDownloadManagerClass.startDownloads()
        host { service != null }
        // "Download in background" is on by default: the service runs in the foreground.
        assertNotNull(shadowOf(service!!.get()).lastForegroundNotification)
        // The queue object returned by queue() is the one the waits observe emptying.
        host { queue.downloads.isEmpty() }
        assertArrayEquals(clip.readBytes(), File(app.filesDir, "clip.mp4").readBytes())
        assertArrayEquals(second.readBytes(), File(app.filesDir, "second.mp4").readBytes())
        // Saved names include the extension, in the order the files finished.
        assertEquals(listOf("clip.mp4", "second.mp4"), saved())
        // Reloading from storage shows the empty queue was saved, not just emptied in memory.
        assertTrue(DownloadQueues.Loader.load(app).downloads.isEmpty())
    }

    @Test fun pauseKeepsThePartialFileAndResumeGivesTheWholeFile() {
        // 24 MB makes it likely that the pause falls before the file is complete.
        val big = served("big.mp4", 24_000_000)
        val queue = queue("big" to "mp4")
        MyDownloadManagerClass.startDownloads()
        val target = File(app.filesDir, "big.mp4")
        host { target.exists() && target.length() > 0 }
        MyDownloadManagerClass.pauseDownloads()
        // Waits until the service has gone away or has stopped itself.
        host { service == null || shadowOf(service!!.get()).isStoppedBySelf }
        assertTrue(target.exists())
        assertEquals(1, queue.downloads.size)
        assertTrue(MyDownloadManagerClass.paused)
        // A pause that fell mid-file leaves a part; resume must go on from it with a Range request.
        if (target.length() == big.length()) target.writeBytes(big.readBytes().copyOf(5_000_000))
        MyDownloadManagerClass.startDownloads()
        host { queue.downloads.isEmpty() }
        assertArrayEquals(big.readBytes(), target.readBytes())
    }

    @Test fun chunkedStreamIsJoinedInPlaylistOrder() {
        // Three segments of 50,000, 50,001 and 50,002 bytes with seeds 0 to 2 differ in length and
        // content, so a wrong join order would show.
        val parts = (0..2).map { served("stream/seg$it.ts", 50_000 + it, it.toLong()) }
        val queue = queue("stream" to "ts", chunked = true)
        MyDownloadManagerClass.startDownloads()
        host { queue.downloads.isEmpty() }
        // The expected file is seg0, seg1 and seg2 joined end to end.
        assertArrayEquals(parts.flatMap { it.readBytes().toList() }.toByteArray(), File(app.filesDir, "stream.ts").readBytes())
    }

    @Test fun serverErrorLeavesTheItemInTheQueue() {
        // No missing.mp4 is served, so the request fails.
        val queue = queue("missing" to "mp4")
        MyDownloadManagerClass.startDownloads()
        host { MyDownloadManagerClass.paused }
        // After the failure the manager is paused, the item stays queued and nothing is saved.
        assertEquals(listOf("missing"), queue.downloads.map { it.name })
        assertTrue(saved().isEmpty())
    }

    @Test fun backgroundSettingOffStaysOutOfTheForegroundAndClosingTheTaskPauses() {
        served("big.mp4", 2_000_000)
        PreferenceHelper.get(app).putBoolean("downloadingInBackground", false)
        val queue = queue("big" to "mp4")
        MyDownloadManagerClass.startDownloads()
        // The test takes the service intent that startDownloads sent and runs create and one start
        // command itself.
        val intent = shadowOf(app).nextStartedService
        service = Robolectric.buildService(MyDownloadManagerClass::class.java, intent).create().startCommand(0, 1)
        // With the background setting off, no foreground notification is posted.
        assertNull(shadowOf(service!!.get()).lastForegroundNotification)
        // Removing the task pauses the manager and keeps the item in the queue.
        service!!.get().onTaskRemoved(null)
        assertTrue(MyDownloadManagerClass.paused)
        assertEquals(listOf("big"), queue.downloads.map { it.name })
    }

    @Test fun mobileDataWithTheSettingOffDownloadsNothing() {
        served("clip.mp4", 1000)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A mobile network together with isMobileDataEnabled false means nothing is fetched and
        // the manager pauses.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true)
        )
        PreferenceHelper.get(app).putBoolean("isMobileDataEnabled", false)
        val queue = queue("clip" to "mp4")
        MyDownloadManagerClass.startDownloads()
        host { MyDownloadManagerClass.paused }
        assertFalse(File(app.filesDir, "clip.mp4").exists())
        assertEquals(1, queue.downloads.size)
    }
}
