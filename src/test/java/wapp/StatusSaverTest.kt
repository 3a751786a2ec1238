/*
 * Robolectric tests that drive the status saver through its screens, using a temporary directory
 * in place of the device's primary storage. openStatusSaver runs the setup every status test
 * shares, in a fixed order: register the statuses folder with StatusFolderProvider, install a
 * package named com.whatsapp, add the storage volume, start WAppActivity, click the access button,
 * answer the one folder-picker request with the tree URI, then wait for the loader to hide. Each
 * test then lays out the grid so its rows exist. The tests check saving a status, repeated
 * reloads, the .nomedia filter, deletion from PreviewActivity, and the store link shown when
 * WhatsApp is absent.
 */
package wapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.browser.PrefsHolder
import com.example.videodownloader.activities.PreviewActivity
import com.example.videodownloader.activities.WAppActivity
import com.example.videodownloader.activities.WhatsAppStatusScreen
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import storage.StorageUtils
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The status saver asks for the statuses folder once, lists it in the grid, saves a status into the app's
 * WhatsApp folder; the preview deletes the status it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric set up
     * for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty directory. It
     * becomes the root of the primary volume added in openStatusSaver.
     */
    private val base: File = Files.createTempDirectory("storage").toFile()
    /**
     * The folder's path relative to base is what openStatusSaver hands to
     * StatusFolderProvider.install.
     */
    private val statuses = File(base, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

    @Before
    fun forgetTheLastProcess() {
        // The saver's preferences holder is process-wide; each test is a new process for the app.
        PrefsHolder.prefs = null
    }

    /**
     * mkdirs does nothing once the folder exists, so a test can call this several times. The file
     * is returned so the test can later check whether it still exists.
     */
    private fun status(name: String, text: String) = File(statuses.apply { mkdirs() }, name).apply { writeText(text) }

    /**
     * Checks the condition before any sleep, so a condition that is already true returns at once.
     * Otherwise it sleeps 10 ms and then drains the main looper, so that results posted from
     * background work get handled. check throws IllegalStateException with the given text once 5
     * seconds have passed.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A RecyclerView that has never been laid out has no view holders, so
     * findViewHolderForAdapterPosition would give null. The exact 1080 by 1920 size is large
     * enough to hold the rows the tests read. Calling this again after a reload lays out the
     * adapter's current contents.
     */
    private fun grid(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.myRecyclerView0).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** WhatsApp is installed; the statuses folder is granted through the folder picker; the grid is loaded. */
    private fun openStatusSaver(): WAppActivity {
        // Returns the tree URI that is later delivered as the picker's result and checked against
        // the saved preference.
        val tree = StatusFolderProvider.install(app, base, statuses.relativeTo(base).path)
        // Installs a package under WhatsApp's name so the saver finds WhatsApp installed. The last
        // test skips this step to reach the missing-app path.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        // Makes base the primary emulated volume. The initial URI asserted below uses the primary
        // volume's document id.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", base, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build()
        )
        val activity = Robolectric.buildActivity(WAppActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sAccessBtn).performClick()
        // Reading this property removes the intent from Robolectric's queue. That is why the next
        // check, which expects null, shows that no second picker was started.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Once %3A and %2F are decoded, the document id reads primary:WhatsApp/Media/.Statuses.
        // This id does not include the Android/media/com.whatsapp part that the real folder path
        // has.
        assertTrue(picker.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
            .endsWith("/document/primary%3AWhatsApp%2FMedia%2F.Statuses"))
        assertEquals("the picker opens once", null, shadowOf(activity).nextStartedActivityForResult)
        // Acts as if the user picked the folder: the tree URI is returned as the result data for
        // the picker's own intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The loader being hidden is the only sign the test uses that the listing has finished.
        waitFor("the grid") { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        // The chosen tree has to be saved under wa_tree_uri in the all_saver_data preferences.
        assertEquals(tree.toString(),
            app.getSharedPreferences("all_saver_data", Context.MODE_PRIVATE).getString("wa_tree_uri", null))
        return activity
    }

    @Test
    fun gridShowsTheStatusesAndSavesOne() {
        status("photo.jpg", "image bytes")
        status("clip.mp4", "video bytes")

        val grid = grid(openStatusSaver())
        assertEquals(2, grid.adapter!!.itemCount)
        // The photo was written first, yet the test expects the clip at position 0 and the photo
        // at position 1.
        val clip = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val photo = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("a play mark on the video", View.VISIBLE, clip.findViewById<View>(R.id.iconplayer).visibility)
        assertEquals(View.GONE, photo.findViewById<View>(R.id.iconplayer).visibility)

        // Saving copies the status into StorageUtils.downloadWhatsAppDir under the same name and
        // with the same content, then shows a toast.
        photo.findViewById<View>(R.id.downloadIV).performClick()
        assertEquals("image bytes", File(StorageUtils.downloadWhatsAppDir, "photo.jpg").readText())
        assertEquals("Saved successfully!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlappingReloadsListEachStatusOnce() {
        status("a.jpg", "first")
        status("b.jpg", "second")
        val activity = openStatusSaver()
        val grid = grid(activity)
        // The folder pick and the resume after it both reload; the grid keeps its list meanwhile.
        repeat(3) { activity.loadStatusesData() }
        // Checked straight after the three calls, while the reloads may still be running: the grid
        // must still hold the two statuses at this point.
        assertEquals(2, grid.adapter!!.itemCount)
        waitFor("the reloads") { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        // After the loader hides, the test waits another 200 ms and drains the looper so that any
        // reload finishing late still gets applied. The count after that must still be 2, which
        // means the reloads did not add any status twice.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun nomediaIsLeftOutSoTheEmptyViewShows() {
        // The folder holds only a .nomedia file, so leaving it out gives an empty list.
        status(".nomedia", "")

        val activity = openStatusSaver()
        assertEquals(0, grid(activity).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.isEmptyList).visibility)
    }

    @Test
    fun previewDeletesTheStatusItShows() {
        val first = status("a.jpg", "first")
        val second = status("b.jpg", "second")
        val activity = openStatusSaver()
        // Opens the preview from the row at position 1. The assertions below show that this row is
        // b.jpg.
        grid(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card_view).performClick()

        // The preview is built from the intent the grid click started, so it receives the same
        // list and the position that was clicked.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        // The pager opens on the status that was clicked, not on the first one.
        assertEquals(1, preview.binding.viewPager.currentItem)
        preview.findViewById<View>(R.id.menu_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains the main looper so that work posted after the delete confirmation runs before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the file on screen is deleted: a.jpg is kept, and the preview's list drops from 2
        // entries to 1.
        assertFalse(second.exists())
        assertTrue(first.exists())
        assertEquals(1, preview.mediaList!!.size)
    }

    @Test
    fun statusScreenOpensTheStorePageWhenWhatsAppIsMissing() {
        // No package named com.whatsapp is installed in this test, so the button falls back to a
        // store link.
        val screen = Robolectric.buildActivity(WhatsAppStatusScreen::class.java).setup().get()
        screen.findViewById<View>(R.id.btnOpenWhatsApp).performClick()
        assertEquals("market://details?id=com.whatsapp", shadowOf(screen).nextStartedActivity.dataString)
    }
}
