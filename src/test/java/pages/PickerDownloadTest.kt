/*
 * Tests the DownloadDialog's download button on MediaItem lists supplied directly. Results are
 * checked through the DownloadQueues store, Robolectric's record of started services and the
 * latest toast. tapDownload shows the dialog in a bare activity, idles so its view exists, clicks
 * the button, then idles again so posted work finishes before the asserts. The queue is reloaded
 * with DownloadQueues.load for every check, so assertions see what was stored rather than any copy
 * the dialog holds.
 */
package pages

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.download.DownloadQueues
import app.picker.DownloadDialog
import app.vimeo.config.PendingVideos.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import java.io.File

/** The picker's Download (ClickHandler index 3): queue the chosen video and start the download service. */
@RunWith(RobolectricTestRunner::class)
class PickerDownloadTest {
    /**
     * Robolectric gives each test a new application, so the queue starts empty in every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Size 1000 and type mp4 are fixed; only the link and name vary between tests.
     */
    private fun video(link: String, name: String?) =
        MediaItem(url = link, page = "http://127.0.0.1/page", name = name, size = "1000", type = "mp4", website = "site")

    private fun tapDownload(vararg items: MediaItem): DownloadDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = DownloadDialog().apply { videoList.addAll(items) }
        // show() commits the dialog transaction asynchronously, so the idle that follows is needed
        // before requireView.
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        picker.requireView().findViewById<View>(R.id.btnDownloadSelected).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return picker
    }

    @Test
    fun downloadQueuesTheChosenVideoAndStartsTheServiceWithItsExtras() {
        // The colon and question mark are removed from the name, so "My: Clip?" is both queued and
        // sent to the service as "My Clip".
        tapDownload(video("http://127.0.0.1/a.mp4", "My: Clip?"))
        val head = DownloadQueues.load(app).firstVideo()!!
        assertEquals("My Clip", head.name)
        val started = shadowOf(app).nextStartedService
        assertEquals("http://127.0.0.1/a.mp4", started.getStringExtra("link"))
        assertEquals("My Clip", started.getStringExtra("name"))
        assertEquals("1000", started.getStringExtra("size"))
        assertEquals(app.getString(R.string.downloading_started), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVideoWithNoNameIsQueuedAsVideo() {
        tapDownload(video("http://127.0.0.1/a.mp4", null))
        assertEquals("video", DownloadQueues.load(app).firstVideo()!!.name)
    }

    @Test
    fun downloadWithNoVideoFoundQueuesNothingAndThePickerStaysOpen() {
        // With no items, the click must neither queue nor start a service nor dismiss the picker.
        val picker = tapDownload()
        assertNull(DownloadQueues.load(app).firstVideo())
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(picker.dialog!!.isShowing)
    }

    @Test
    fun youtubeAndDuplicatesAreRefusedAndATakenNameIsNumbered() {
        // The host check ignores case and the "m." prefix, so this link is refused with a toast.
        tapDownload(video("https://m.YouTube.com/watch?v=1", "tube"))
        assertNull(DownloadQueues.load(app).firstVideo())
        assertEquals(app.getString(R.string.youtube_videos_not_supported), ShadowToast.getTextOfLatestToast())

        // An existing clip.mp4 in filesDir makes the name "clip" taken, so the queued name becomes
        // "clip 1".
        File(app.filesDir, "clip.mp4").writeText("saved before")
        tapDownload(video("http://127.0.0.1/clip.mp4", "clip"))
        assertEquals("clip 1", DownloadQueues.load(app).firstVideo()!!.name)

        // The same link under another name is refused as already downloading, so the queue still
        // holds one download.
        tapDownload(video("http://127.0.0.1/clip.mp4", "clip again"))
        assertEquals(1, DownloadQueues.load(app).downloads.size)
        assertEquals(app.getString(R.string.video_is_already_downloading), ShadowToast.getTextOfLatestToast())
    }
}
