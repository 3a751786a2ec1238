package trend

import android.view.View
import app.browser.MediaItem
import com.example.videodownloader.activities.WhatsAppStatusScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/** WhatsAppStatusObserver switches the status screen between its list and the empty view. */
@RunWith(RobolectricTestRunner::class)
class WhatsAppStatusListTest {
    @Test
    fun statusListShowsTheGridOrTheEmptyView() {
        val screen = Robolectric.buildActivity(WhatsAppStatusScreen::class.java).setup().get()
        val list = screen.findViewById<View>(R.id.rv_wa_status)
        val empty = screen.findViewById<View>(R.id.no_video_layout)
        // No WhatsApp folder was picked: the empty list posted on resume shows the empty view.
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, empty.visibility)

        screen.statusList.value = arrayListOf(MediaItem("file:///status/a.jpg", "a.jpg"))
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("file:///status/a.jpg"), screen.adapter!!.items.map { it.path })
    }
}
