/*
 * Tests BrowserFragment hosted in a bare AppCompatActivity, calling its WebViewClient callbacks
 * directly, since Robolectric's WebView loads no pages. Pages point at a LocalServer whose folder
 * holds a 2048-byte clip.mp4 and a one-segment live folder. Detection and size lookup finish off
 * the main thread. Tests therefore open the picker with openPicker and poll the DownloadDialog's
 * list through waitFor, which alternates main-looper idling with real sleeps.
 */
package pages

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import app.browser.BrowserFragment
import app.picker.DownloadDialog
import com.example.videodownloader.AdBlockers.AdBlockDatabase
import java.io.File
import localserver.LocalServer
import org.junit.After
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

// The browser page in its own host activity, against the local stub server.
@RunWith(RobolectricTestRunner::class)
class BrowserPageTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: LocalServer
    private lateinit var fragment: BrowserFragment

    @Before fun start() {
        // A zero-filled file whose length the picker must report as "2048".
        File(folder.root, "clip.mp4").writeBytes(ByteArray(2048))
        File(folder.root, "live").mkdir()
        File(folder.root, "live/seg0.ts").writeBytes(ByteArray(100))
        server = LocalServer(folder.root).start(0)
        // Only the Vimeo URL property is redirected, so the Vimeo test reads its config from the
        // local server.
        System.setProperty("videodownloader.vimeo.url", server.baseUrl())
    }

    @After fun stop() {
        System.clearProperty("videodownloader.vimeo.url")
        server.stop()
        stopKoin()
    }

    private fun openPage(url: String) {
        // Set before the fragment exists, so the fragment picks it up while creating its view and
        // loads it first.
        BrowserFragment.pendingUrl = url
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = BrowserFragment()
        // commitNow creates the fragment's view before returning, so webView and the URL bar are
        // ready for the test.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Fails if the fragment has no WebView, so it is only used after openPage.
     */
    private val webView: WebView get() = fragment.webView!!
    private val client get() = shadowOf(webView).webViewClient

    /**
     * Up to 100 rounds of idling the main looper, checking, then sleeping 100 ms of real time
     * (about 10 s in all). The check runs right after idling so posted results are seen.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun picker(): DownloadDialog {
        // The dialog is added through a posted transaction, so the looper is idled before the tag
        // lookup; the cast fails if no DownloadDialog was added.
        fragment.openPicker()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.childFragmentManager.findFragmentByTag("DownloadDialog") as DownloadDialog
    }

    @Test fun pageLoadsItsUrlAndTheUrlBarFollowsTheShownPage() {
        val page = server.baseUrl() + "/video/clip"
        openPage(page)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        val urlBox = fragment.requireView().findViewById<TextView>(R.id.urlBox)
        assertEquals(page, urlBox.text.toString())

        val next = server.baseUrl() + "/video/other"
        // Another page starting and finishing must update both the bar and the static currentUrl.
        client.onPageStarted(webView, next, null)
        client.onPageFinished(webView, next)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(next, urlBox.text.toString())
        assertEquals(next, BrowserFragment.currentUrl)
    }

    @Test fun foundVideoReachesThePickerWithItsSize() {
        val page = server.baseUrl() + "/video/clip"
        openPage(page)
        // The same resource loaded twice must produce one picker entry.
        client.onLoadResource(webView, server.baseUrl() + "/clip.mp4")
        client.onLoadResource(webView, server.baseUrl() + "/clip.mp4")
        val dialog = picker()
        waitFor { dialog.videoList.isNotEmpty() }
        // After the first entry appears, 300 ms more and an idle give any duplicate time to show
        // before the count is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialog.videoList.size)
        val item = dialog.videoList[0]
        assertEquals(server.baseUrl() + "/clip.mp4", item.url)
        assertEquals(page, item.page)
        // The size is the served file's length as a string, and the only video is preselected.
        assertEquals("2048", item.size)
        assertEquals("mp4", item.type)
        assertTrue(item.selected)
    }

    @Test fun videosLoadedBackToBackAreEachFound() {
        // Files of 1, 2 and 3 bytes are written into the served folder after the server has
        // started.
        val links = (1..3).map { File(folder.root, "c$it.mp4").writeBytes(ByteArray(it)); server.baseUrl() + "/c$it.mp4" }
        openPage(server.baseUrl() + "/video/clip")
        links.forEach { client.onLoadResource(webView, it) }
        // All three must reach the detect worker's queue before the picker opens; the sort below
        // makes the check independent of the order detection finishes in.
        waitFor { fragment.detectWorker!!.queue.size == 3 }
        val dialog = picker()
        waitFor { dialog.videoList.size == 3 }
        assertEquals(links, dialog.videoList.map { it.url }.sorted())
    }

    @Test fun videoLoadedBeforeThePageHasATitleIsFound() {
        val page = server.baseUrl() + "/video/clip"
        openPage(page)
        // A WebView reporting the page URL but no title, as when a resource loads before the title
        // is known; the item's page must still be the page URL.
        val untitled = object : WebView(fragment.requireContext()) {
            override fun getUrl(): String? = page
            override fun getTitle(): String? = null
        }
        client.onLoadResource(untitled, server.baseUrl() + "/clip.mp4")
        val dialog = picker()
        waitFor { dialog.videoList.isNotEmpty() }
        assertEquals(page, dialog.videoList[0].page)
    }

    @Test fun pickerRowsShowTheirOwnSizeAndTheTappedRowIsChosen() {
        openPage(server.baseUrl() + "/video/clip")
        val dialog = picker()
        // Here the picker is already open, so entries must arrive in a dialog that is already
        // shown.
        client.onLoadResource(webView, server.baseUrl() + "/clip.mp4")
        waitFor { dialog.videoList.size == 1 }
        client.onLoadResource(webView, server.baseUrl() + "/live.m3u8")
        waitFor { dialog.videoList.size == 2 }
        // The stream entry is marked chunked and has a null size.
        assertEquals(true, dialog.videoList[1].chunked)
        assertNull(dialog.videoList[1].size)

        val adapter = dialog.adapter!!
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvVideoQualities)
        // One holder bound first to row 0 and then to row 1 checks that binding clears a reused
        // row's size text.
        val holder = adapter.createViewHolder(list, 0)
        val size = holder.itemView.findViewById<TextView>(R.id.tvFileSize)
        adapter.bindViewHolder(holder, 0)
        // 2048 bytes display as "2.0 kB".
        assertEquals("2.0 kB", size.text.toString())
        // The same row reused for the stream shows no size of the other video.
        adapter.bindViewHolder(holder, 1)
        assertEquals("", size.text.toString())

        // The holder was last bound to row 1, so the click selects row 1 and clears row 0.
        holder.itemView.performClick()
        assertEquals(1, dialog.checkedItem)
        assertEquals(listOf(false, true), dialog.videoList.map { it.selected })
    }

    @Test fun vimeoConfigIsReadIntoTheFoundVideo() {
        openPage(server.baseUrl() + "/video/clip")
        val vimeoPage = "https://vimeo.com/clip?share=1"
        // A Vimeo page reached through history, not a resource load, also starts detection; its
        // config comes from the local server through the Vimeo URL property.
        client.doUpdateVisitedHistory(webView, vimeoPage, false)
        waitFor { fragment.detectWorker!!.queue.isNotEmpty() }
        val dialog = picker()
        waitFor { dialog.videoList.isNotEmpty() }
        val item = dialog.videoList[0]
        // The name is the path segment "clip", the page keeps its query string, and the size is
        // the local clip.mp4's 2048 bytes.
        assertEquals("clip", item.name)
        assertEquals(vimeoPage, item.page)
        assertTrue(item.url.endsWith("/clip.mp4"))
        assertEquals("2048", item.size)
        // The config's extraction thread has ended.
        waitFor { Thread.getAllStackTraces().keys.none { it.name == "Video Extraction Thread" } }
    }

    @Test fun adLikeRequestsToAFilteredHostAreAnsweredEmpty() {
        val context = RuntimeEnvironment.getApplication()
        // One filter row is written into the database of the same name before the fragment opens,
        // so the fragment's block list contains that host.
        val db = Room.databaseBuilder(context, AdBlockDatabase::class.java, "adblockfilters").allowMainThreadQueries().build()
        db.openHelper.writableDatabase.execSQL("INSERT INTO adblock_filters(host, lastUpdated) VALUES (?, ?)", arrayOf<Any>("tracker.example.com", 0))
        db.close()
        openPage(server.baseUrl() + "/video/clip")
        // The block list is loaded asynchronously, so interception is only checked once it exists.
        waitFor { fragment.getBlockList() != null }

        // A subdomain of the filtered host matches too, and the .js path counts as ad-like; the
        // answer is a response with no body.
        val blocked = client.shouldInterceptRequest(webView, "https://cdn.tracker.example.com/banner.js")
        assertNotNull(blocked)
        assertNull(blocked!!.data)
        // Not ad-like, or not a filtered host: loaded as usual.
        assertNull(client.shouldInterceptRequest(webView, "https://tracker.example.com/clip.mp4"))
        assertNull(client.shouldInterceptRequest(webView, "https://example.org/banner.js"))
    }

    @Test fun intentLinksAreSwallowed() {
        openPage(server.baseUrl() + "/video/clip")
        // An intent: URL is claimed by the client (true), so the WebView does not navigate; an
        // ordinary page returns false and loads.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;end"))
        assertFalse(client.shouldOverrideUrlLoading(webView, server.baseUrl() + "/video/other"))
    }
}
