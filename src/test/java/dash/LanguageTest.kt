/*
 * Checks the language choice across the splash, the language screen and a separate first-open
 * picker. Each flow advances the paused main looper and takes the recorded next-activity intent,
 * then builds the following screen from that exact intent. Tests share the application's
 * preferences and the process default locale, so tearDown puts back the locale and stops Koin for
 * the next test's application. Rows can be clicked only after rows() has measured and laid out the
 * RecyclerView, because an unlaid-out list has no child views.
 */
package dash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PreferenceHelper
import app.language.LanguageAdapter
import com.example.videodownloader.activities.SplashScreen
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.languages.LanguageScreen
import com.talroza.apero.languageopen.LanguageFirstOpenActivity
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * On a first run the splash opens the language screen; picking a language and applying it
 * saves the choice and the locale and goes on to the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * A getter rather than a stored value, so every access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DownloaderApp
    /**
     * Captured when the test instance is built, before the apply step changes the JVM-wide
     * default.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // Applying a language changes Locale.getDefault(), so without this line later tests would
        // start with Spanish as the default.
        Locale.setDefault(defaultLocale)
        // The application's start registers a global Koin context, and Koin refuses a second start
        // while one is open, so it is closed after each test.
        stopKoin()
    }

    /**
     * Runs every main-looper task due within the next 3.5 seconds of virtual time, and the splash
     * must post its navigation within that window for next() to find it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500))

    /**
     * A start made from the activity is recorded on its shadow, and one made through the
     * application context is recorded on the application's shadow, so both are checked in that
     * order; each read consumes the entry, and if neither has one the non-null return type makes
     * the call throw.
     */
    private fun next(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /**
     * Exact 1080×1920 specs followed by layout make the adapter bind the rows that fit, so
     * getChildAt returns real row views.
     */
    private fun rows(screen: Activity): RecyclerView = screen.findViewById<RecyclerView>(R.id.rvLanguages).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun firstRunPicksAppliesAndGoesToWelcome() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        idle()
        val intent = next(splash)
        // With no language saved yet, the splash routes to the language screen.
        assertEquals(LanguageScreen::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(LanguageScreen::class.java, intent).setup().get()
        // The splash's preloaded native ad is shown under the list.
        assertEquals(1, screen.findViewById<android.view.ViewGroup>(R.id.languageAdContainer).childCount)
        val list = rows(screen)
        // Five languages are listed; row 1 is the one saved as Spanish below.
        assertEquals(5, list.adapter!!.itemCount)
        // Clicking a row only selects it; the Apply click is what saves the choice and moves on.
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()

        assertEquals("com.example.videodownloader.activities.WelcomeScreen", next(screen).component!!.className)
        assertTrue(screen.isFinishing)
        val prefs = PreferenceHelper.getInstance(app).sharedPreferences
        assertEquals(true, prefs.getBoolean("IS_APP_LANGUAGE_SELECTED", false))
        // The saved position is the clicked row index, 1, and the saved name is the Spanish label
        // string.
        assertEquals(1, prefs.getInt("languagePosition", -1))
        assertEquals(app.getString(R.string.language_spanish), prefs.getString("selectedLanguage", null))
        assertEquals("es", Locale.getDefault().language)
        // The locale helper keeps its own preferences file, named after that class, and it must
        // hold the same code that became the default locale.
        assertEquals("es", app.getSharedPreferences(zc.b::class.java.name, 0)
            .getString("Locale.Helper.Selected.Language", null))

        // The next start skips the language screen.
        val again = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // IS_APP_LANGUAGE_SELECTED is now true, so this splash goes straight to the welcome
        // screen.
        idle()
        assertEquals("com.example.videodownloader.activities.WelcomeScreen", next(again).component!!.className)
    }

    @Test
    @Config(qualifiers = "pt")
    fun systemLocaleIsPreselectedOnFirstRun() {
        // The "pt" qualifier runs this test with a Portuguese system locale, and no choice has
        // been saved yet.
        val screen = Robolectric.buildActivity(LanguageScreen::class.java).setup().get()
        val adapter = rows(screen).adapter as LanguageAdapter
        // The system language is preselected, so row 2 and its code "pt" are chosen before any
        // click.
        assertEquals(2, adapter.selectedPosition)
        assertEquals("pt", screen.languageCode)
    }

    @Test
    fun laterOpeningPreselectsTheSavedLanguage() {
        // The flag and position 3 simulate a later visit, where the saved row wins over the system
        // locale.
        PreferenceHelper.getInstance(app).putBoolean("IS_APP_LANGUAGE_SELECTED", true)
        PreferenceHelper.getInstance(app).putInt("languagePosition", 3)
        val screen = Robolectric.buildActivity(LanguageScreen::class.java).setup().get()
        assertEquals(3, (rows(screen).adapter as LanguageAdapter).selectedPosition)
        // Back is offered once a language was chosen.
        val back = screen.findViewById<View>(R.id.ivLanguageBack)
        // The back arrow is visible only because a language was chosen earlier, and clicking it
        // finishes the screen.
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "hi")
    fun firstOpenPickerReturnsTheLanguageAndWhetherTheUserChoseIt() {
        val picker = Robolectric.buildActivity(LanguageFirstOpenActivity::class.java).setup().get()
        // The picker's list is measured and laid out the same way as in rows(), so its children
        // exist for clicking.
        val list = picker.binding.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The system language is moved to the top and preselected.
        assertEquals("hi", picker.displayedLanguages[0].code)
        assertTrue(picker.displayedLanguages[0].isSelected)
        // Clicking row 2 and then Done returns RESULT_OK with row 2's code and isUserSelect true.
        list.getChildAt(2).performClick()
        picker.binding.doneButton.performClick()
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(picker.displayedLanguages[2].code, result.resultIntent.getStringExtra("language"))
        assertEquals(true, result.resultIntent.getBooleanExtra("isUserSelect", false))
        // Only index 2 stays selected, so the click moved the selection off the preselected top
        // row.
        assertEquals(listOf(2), picker.displayedLanguages.indices.filter { picker.displayedLanguages[it].isSelected })

        val cancelled = Robolectric.buildActivity(LanguageFirstOpenActivity::class.java).setup().get()
        cancelled.onBackPressed()
        // The default of true means the assertion passes only if the back press put isUserSelect
        // in the result as false.
        assertEquals(false, shadowOf(cancelled).resultIntent.getBooleanExtra("isUserSelect", true))
    }
}
