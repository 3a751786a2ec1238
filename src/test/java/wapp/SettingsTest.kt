package wapp

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.dialog.PreferenceHelper
import app.download.SavedVideoStore
import com.example.videodownloader.activities.SettingScreen
import com.example.videodownloader.languages.LanguageScreen
import core.ScreenState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Settings (search engine, switches, delete all, clear cache) and rating the app, through the settings screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceHelper.getInstance(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingScreen = Robolectric.buildActivity(SettingScreen::class.java).setup().get()

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Clicks [id] in the dialog the screen shows last. */
    private fun clickInDialog(id: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(id).performClick()
        idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun bingIsSavedAsTheSearchEngineAndTheMobileDataSwitchIsKept() {
        val settings = openSettings()
        click(settings, R.id.layoutSearchEngine)
        clickInDialog(R.id.cb_bingoLayout)
        assertEquals("Bing", settings.findViewById<TextView>(R.id.tv_deafultEngine).text.toString())
        assertEquals(2, prefs.getInt("defaultSearchEngine"))
        assertEquals(2, ScreenState.searchEngine)

        click(settings, R.id.wifi_switch)
        assertEquals("Enabled", settings.findViewById<TextView>(R.id.tv_diabled).text.toString())
        assertTrue(prefs.sharedPreferences.getBoolean("isMobileDataEnabled", false))
        click(settings, R.id.download_switch)
        assertFalse(prefs.sharedPreferences.getBoolean("downloadingInBackground", true))

        click(settings, R.id.layoutPremium)
        assertEquals(app.getString(R.string.comming_soon), ShadowToast.getTextOfLatestToast())
        click(settings, R.id.layoutLanguageOption)
        assertEquals(LanguageScreen::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // A new screen shows the saved choices.
        val again = openSettings()
        assertEquals("Bing", again.findViewById<TextView>(R.id.tv_deafultEngine).text.toString())
        assertEquals("Enabled", again.findViewById<TextView>(R.id.tv_diabled).text.toString())
    }

    @Test
    fun deleteAllEmptiesTheSavedListAndTheFolder() {
        val store = SavedVideoStore.load(app)
        val videos = listOf("one.mp4", "two.mp4").map { name ->
            store.add(app, name, "http://127.0.0.1/$name")
            File(app.filesDir, name).apply { writeText(name) }
        }

        val settings = openSettings()
        click(settings, R.id.layoutDeleteAllVideos)
        clickInDialog(R.id.tv_btnDeleteall)
        waitFor("the saved list to empty") { SavedVideoStore.load(app).videos.isEmpty() }

        videos.forEach { assertFalse(it.name, it.exists()) }
        idle()
        assertEquals(app.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, settings.findViewById<View>(R.id.mProgressBar).visibility)
    }

    @Test
    fun deleteAllWithNoSavedVideoSaysSo() {
        val settings = openSettings()
        click(settings, R.id.layoutDeleteAllVideos)
        assertEquals(app.getString(R.string.no_video_found), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun clearCacheDeletesTheFilesOfNestedFolders() {
        File(app.cacheDir, "web/images").mkdirs()
        File(app.cacheDir, "web/images/a.png").writeText("a")
        File(app.cacheDir, "b.tmp").writeText("b")

        val settings = openSettings()
        click(settings, R.id.layoutClearCache)
        clickInDialog(R.id.tv_btnClearCache)

        assertEquals(emptyList<File>(), app.cacheDir.walk().filter { it.isFile }.toList())
        assertEquals("Cache cleared successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fiveStarsOpenTheStorePageAndMarkTheAppRated() {
        val settings = openSettings()
        click(settings, R.id.iv_rateUS)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<RatingBar>(R.id.simpleRatingBar).rating = 5f

        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        // The flag the post-download prompt reads.
        assertTrue(prefs.sharedPreferences.getBoolean("ratingdone", false))
    }

    @Test
    fun fewerStarsSendFeedbackMail() {
        val settings = openSettings()
        click(settings, R.id.iv_rateUS)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<RatingBar>(R.id.simpleRatingBar).rating = 3f

        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }
}
