/*
 * Checks the video player screen against a file it cannot play. The screen is built from an intent
 * that carries the file's path and name. The title view must show the name, and main-looper
 * polling waits for the error toast. A stop-and-restart cycle must leave the back arrow still able
 * to close the screen.
 */
package files

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.videodownloader.activities.VideoPlayerScreen
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/** The player screen plays the file it is given full screen; a file it cannot play shows a toast. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    /**
     * The path and title go into one nested bundle rather than being top-level extras.
     */
    private fun playerIntent(file: File) = Intent(RuntimeEnvironment.getApplication(), VideoPlayerScreen::class.java)
        .putExtra("video_data_bundle", Bundle().apply {
            putString("videoFilePath", file.absolutePath)
            putString("videoTitle", file.name)
        })

    @Test fun unplayableFileShowsTheTitleThenAnErrorToastAndBackArrowCloses() {
        val app = RuntimeEnvironment.getApplication()
        // 4096 bytes all set to 7 give a file with an .mp4 name but no valid video content, so
        // playback is expected to fail.
        val file = File(app.filesDir, "broken.mp4").apply { writeBytes(ByteArray(4096) { 7 }) }
        val controller = Robolectric.buildActivity(VideoPlayerScreen::class.java, playerIntent(file)).setup()
        val screen = controller.get()
        assertEquals("broken.mp4", screen.findViewById<TextView>(R.id.vidoTitle).text.toString())
        // The toast arrives asynchronously. The loop advances the main looper in 100 ms steps for
        // up to 15 seconds until a toast exists, so the assertion below fails rather than hangs if
        // none comes.
        val deadline = System.currentTimeMillis() + 15000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // startsWith allows extra text after the invalid-video message.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith(screen.getString(R.string.invalid_video)))
        // Stop releases the player and start builds a new one; the screen stays usable.
        controller.pause().stop().restart().start().resume()
        screen.findViewById<View>(R.id.videoBack).performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
