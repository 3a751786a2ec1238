/*
 * Drives the Downloads page of DashboardActivity. The activity is set up, the drawer's pager is
 * moved to page 3, and the DownloadFragment's own pager is moved to the tab under test: 0 for
 * saved videos, 1 for in progress. Downloads run as in the service test, against LocalServer and
 * through ServiceHost, while rows are read from RecyclerViews after layout. Saved files are
 * written straight into filesDir with a chosen age and registered in SavedVideoStore, so the date
 * order is fixed. Dialogs are reached through ShadowAlertDialog's latest dialog, so each click on
 * a dialog must follow the click that opened it.
 */
package files

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.DownloadFragment
import app.browser.DownloadCompleteFragment
import app.download.DownloadQueues
import app.download.SavedVideoStore
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.VideoPlayerScreen
import com.example.videodownloader.datamodel.videoDetail
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import com.example.videodownloader.fragments.InProgressFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The Downloads page of the dashboard: in-progress list with the download service, and the saved videos.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsPageTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: LocalServer
    private lateinit var controller: ActivityController<DashboardActivity>
    private val host = ServiceHost()
    private var service by host::service
    /**
     * Reads the current test's application on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = LocalServer(folder.root).start(0)
        // A connected Wi-Fi network lets downloads run without the mobile-data rules.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        // Clears the download manager's static state left by an earlier test.
        MyDownloadManagerClass.resetState()
    }

    @After fun tearDown() {
        // The dashboard goes away as it would on the device, so its in-progress page lets go of the service.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        MyDownloadManagerClass.resetState()
        service?.destroy()
        server.stop()
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after each step lets the pages and fragments attach before the next lookup, and
     * single() requires exactly one DownloadFragment.
     */
    private fun downloadsPage(tab: Int): DownloadFragment {
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idle()
        controller.get().getMainBinding().drawerContent.viewPager.currentItem = 3
        idle()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        page.binding!!.pager.currentItem = tab
        idle()
        return page
    }

    /**
     * Adapter fragment 0 is the saved list and fragment 1 is in progress, matching the tab numbers
     * passed to downloadsPage.
     */
    private fun completed(page: DownloadFragment) = page.downloadAdapter.fragments[0] as DownloadCompleteFragment
    private fun inProgress(page: DownloadFragment) = page.downloadAdapter.fragments[1] as InProgressFragment

    /**
     * Returns only the children laid out in a 1920-pixel-high list, which is every row for the few
     * rows used here.
     */
    private fun rows(fragment: androidx.fragment.app.Fragment, list: Int): List<View> {
        val recycler = fragment.requireView().findViewById<RecyclerView>(list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun savedNames(fragment: DownloadCompleteFragment) =
        rows(fragment, R.id.rv_downloadComplete).map { it.findViewById<TextView>(R.id.tv_saved_videoname).text.toString() }

    /**
     * Seeded with the size, so served bytes repeat between runs.
     */
    private fun served(name: String, size: Int) =
        File(folder.root, name).apply { writeBytes(ByteArray(size).also { Random(size.toLong()).nextBytes(it) }) }

    /**
     * Each entry also carries a page URL under /video/ and the size of its served file.
     */
    private fun queue(vararg names: String) = DownloadQueues.load(app).apply {
        for (name in names) {
            downloads.add(videoDetail(link = "${server.baseUrl()}/$name.mp4", name = name, type = "mp4",
                size = File(folder.root, "$name.mp4").length().toString(), page = "${server.baseUrl()}/video/$name"))
        }
        save(app)
    }

    /**
     * The file is zero-filled and dated age milliseconds in the past, so a smaller age means
     * newer.
     */
    private fun savedFile(name: String, size: Int, age: Long) = File(app.filesDir, name).apply {
        writeBytes(ByteArray(size))
        setLastModified(System.currentTimeMillis() - age)
        // Registering the file in SavedVideoStore is what makes it appear in the saved list.
        SavedVideoStore.load(app).add(app, name, "${"http"}://127.0.0.1/$name")
    }

    @Test fun downloadedFileLeavesTheInProgressListAndShowsInTheSavedList() {
        val clip = served("clip.mp4", 200_000)
        val page = downloadsPage(1)
        val progress = inProgress(page)
        queue("clip")
        // The queue was written after the page was built, so the list is told to reload before the
        // row is checked.
        progress.notifyListChanged()
        idle()
        assertEquals(listOf("clip"), rows(progress, R.id.rv_progressDownload).map { it.findViewById<TextView>(R.id.tv_videoName).text.toString() })
        MyDownloadManagerClass.startDownloads()
        // Waits on the stored queue, and the in-progress row must then be gone without any further
        // call.
        host { DownloadQueues.load(app).downloads.isEmpty() }
        assertArrayEquals(clip.readBytes(), File(app.filesDir, "clip.mp4").readBytes())
        assertTrue(rows(progress, R.id.rv_progressDownload).isEmpty())
        page.binding!!.pager.currentItem = 0
        idle()
        assertEquals(listOf("clip.mp4"), savedNames(completed(page)))
    }

    @Test fun downloadFinishedWithTheInProgressTabNeverOpenedShowsInTheSavedListAndAsksForARating() {
        served("clip.mp4", 200_000)
        // Resetting the run flag makes the rating prompt eligible for this run.
        core.RunFlags.ratingPromptShown = 0
        val saved = completed(downloadsPage(0))
        queue("clip")
        // With the in-progress tab never opened, the manager is attached here before the start.
        MyDownloadManagerClass.attach(app)
        MyDownloadManagerClass.startDownloads()
        host { DownloadQueues.load(app).downloads.isEmpty() }
        assertEquals(listOf("clip.mp4"), savedNames(saved))
        // The latest dialog holds the rate button, so the finished download asked for a rating.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnRate))
    }

    @Test fun cancelRemovesThePartialFileAndStartsTheNext() {
        // A 20 MB first file is still partial when the cancel happens, while the small second file
        // follows it.
        served("first.mp4", 20_000_000)
        val second = served("second.mp4", 5000)
        val page = downloadsPage(1)
        val progress = inProgress(page)
        queue("first", "second")
        progress.notifyListChanged()
        MyDownloadManagerClass.startDownloads()
        val partial = File(app.filesDir, "first.mp4")
        host { partial.exists() }
        // The cross on the first row opens a confirm dialog, and its Yes button confirms the
        // cancel.
        rows(progress, R.id.rv_progressDownload)[0].findViewById<View>(R.id.iv_btnCross).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tv_btnYes).performClick()
        host { DownloadQueues.load(app).downloads.isEmpty() }
        assertFalse(partial.exists())
        assertArrayEquals(second.readBytes(), File(app.filesDir, "second.mp4").readBytes())
        // Only the second file reaches the saved list.
        assertEquals(listOf("second.mp4"), SavedVideoStore.load(app).list.map { it.name })
    }

    @Test fun savedVideosSortRenameDeleteAndDeleteMany() {
        // beta is 1 second old and alpha 50 seconds old, so newest-first shows beta and then
        // alpha.
        savedFile("beta.mp4", 3000, 1000)
        savedFile("alpha.mp4", 1000, 50_000)
        val saved = completed(downloadsPage(0))
        // Default order: newest first.
        assertEquals(listOf("beta.mp4", "alpha.mp4"), savedNames(saved))
        // The sort choice writes KEY_SORT_POS: size, smallest first.
        saved.requireView().findViewById<View>(R.id.tv_sort).performClick()
        val choices = ShadowAlertDialog.getLatestAlertDialog().listView
        assertEquals("Date, newest first", choices.getItemAtPosition(choices.checkedItemPosition).toString())
        // Choice 4 sorts by size, smallest first: alpha at 1000 bytes comes before beta at 3000.
        choices.performItemClick(null, 4, 4)
        idle()
        assertEquals(listOf("alpha.mp4", "beta.mp4"), savedNames(saved))
        // The choice is kept in the default preferences file, named after the package with a
        // _preferences suffix.
        assertEquals(4, app.getSharedPreferences(app.packageName + "_preferences", 0).getInt("KEY_SORT_POS", -1))

        // Rename the first row; the extension stays.
        rows(saved, R.id.rv_downloadComplete)[0].findViewById<View>(R.id.ivRename).performClick()
        val rename = ShadowAlertDialog.getLatestAlertDialog()
        rename.findViewById<EditText>(R.id.et_reanmeVideo).setText("gamma")
        rename.findViewById<View>(R.id.tv_btnyes).performClick()
        idle()
        // Renaming alpha to "gamma" keeps the .mp4 extension, and the old file no longer exists.
        assertTrue(File(app.filesDir, "gamma.mp4").exists())
        assertFalse(File(app.filesDir, "alpha.mp4").exists())
        assertEquals(listOf("gamma.mp4", "beta.mp4"), savedNames(saved))
        // The list stays in size order, while the store keeps its own order with the renamed entry
        // in alpha's place after beta.
        assertEquals(listOf("beta.mp4", "gamma.mp4"), SavedVideoStore.load(app).list.map { it.name })

        // Delete one.
        rows(saved, R.id.rv_downloadComplete)[1].findViewById<View>(R.id.ivDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tv_btnDelete).performClick()
        idle()
        assertFalse(File(app.filesDir, "beta.mp4").exists())
        assertEquals(listOf("gamma.mp4"), savedNames(saved))

        // Select (row menu), select all, delete many.
        savedFile("delta.mp4", 10, 0)
        // delta was added outside the UI, so the list is reloaded and its empty state refreshed by
        // hand.
        saved.loadVideos(); saved.updateEmptyState(); idle()
        rows(saved, R.id.rv_downloadComplete)[0].findViewById<View>(R.id.iv_setting).performClick()
        // Menu item 0 turns on selection mode and shows the select-all bar.
        saved.popupMenuMore.listView.performItemClick(null, 0, 0)
        idle()
        assertEquals(View.VISIBLE, saved.requireView().findViewById<View>(R.id.selectAll_Layout).visibility)
        saved.requireView().findViewById<View>(R.id.cb_allselect_video).performClick()
        // Select all counts both remaining rows, shown as "[2]".
        assertEquals("[2]", saved.requireView().findViewById<TextView>(R.id.tv_selectedCount).text.toString())
        saved.requireView().findViewById<View>(R.id.iv_deleteMultipleSavedVideos).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tv_btnDelete).performClick()
        // The deletion of several files ends later, so the test waits for the list to empty before
        // checking the files and the empty-state layout.
        host { savedNames(saved).isEmpty() }
        assertFalse(File(app.filesDir, "gamma.mp4").exists())
        assertFalse(File(app.filesDir, "delta.mp4").exists())
        assertEquals(View.VISIBLE, saved.requireView().findViewById<View>(R.id.no_download_video_layout).visibility)
    }

    @Test fun tappingARowOpensThePlayerWithThatFile() {
        val file = savedFile("clip.mp4", 1000, 0)
        val saved = completed(downloadsPage(0))
        rows(saved, R.id.rv_downloadComplete)[0].performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(VideoPlayerScreen::class.java.name, intent.component!!.className)
        // The player gets the file's absolute path inside the video_data_bundle extra.
        val data = intent.getBundleExtra("video_data_bundle")!!
        assertEquals(file.absolutePath, data.getString("videoFilePath"))
        val player = Robolectric.buildActivity(VideoPlayerScreen::class.java, intent).setup()
        assertEquals("clip.mp4", player.get().findViewById<TextView>(R.id.vidoTitle).text.toString())
        // Runs the player through a stop, a restart and destroy, so its lifecycle callbacks are
        // exercised with the file open.
        player.pause().stop().start().stop().destroy()
    }

    @Test fun renameToAnExistingNameIsRefused() {
        savedFile("one.mp4", 10, 0)
        savedFile("two.mp4", 20, 1000)
        val saved = completed(downloadsPage(0))
        // Row 0 is one.mp4, the newer file.
        rows(saved, R.id.rv_downloadComplete)[0].findViewById<View>(R.id.ivRename).performClick()
        val rename = ShadowAlertDialog.getLatestAlertDialog()
        rename.findViewById<EditText>(R.id.et_reanmeVideo).setText("two")
        rename.findViewById<View>(R.id.tv_btnyes).performClick()
        idle()
        assertTrue(File(app.filesDir, "one.mp4").exists())
        // The rename is refused: one.mp4 is kept, two.mp4 still has its 20 bytes, and the order is
        // unchanged.
        assertEquals(20L, File(app.filesDir, "two.mp4").length())
        assertEquals(listOf("one.mp4", "two.mp4"), savedNames(saved))
    }

    @Test fun backLeavesSelectionModeFirst() {
        savedFile("one.mp4", 10, 0)
        val saved = completed(downloadsPage(0))
        rows(saved, R.id.rv_downloadComplete)[0].findViewById<View>(R.id.iv_setting).performClick()
        saved.popupMenuMore.listView.performItemClick(null, 0, 0)
        idle()
        val selectBar = saved.requireView().findViewById<View>(R.id.selectAll_Layout)
        assertEquals(View.VISIBLE, selectBar.visibility)
        controller.get().onBackPressed()
        idle()
        assertEquals(View.GONE, selectBar.visibility)
        // The first back press only leaves selection mode; it starts no activity.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
