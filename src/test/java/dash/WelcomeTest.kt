/*
 * Drives the welcome screen once through the splash, with the language already chosen, and once
 * built directly with no active network. The main looper is paused, so idle(ms) alone moves the
 * screen's timed steps forward: 100 ms for the native ad to attach, then 3 more seconds before
 * Start shows. After Start, the ad result held in storageCommon must be empty, which ties the
 * welcome screen to the holder it reads.
 */
package dash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.dialog.PreferenceHelper
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.SplashScreen
import com.example.videodownloader.activities.WelcomeScreen
import com.example.videodownloader.application.DownloaderApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The welcome screen shows its native ad, reveals Start, and Start (after the held
 * interstitial) opens the dashboard and closes the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    /**
     * Reads the current test's application on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DownloaderApp

    @After
    fun tearDown() = stopKoin()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startOpensTheDashboard() {
        // With the language marked as chosen, the splash skips the language screen and goes to
        // welcome.
        PreferenceHelper.getInstance(app).putBoolean("IS_APP_LANGUAGE_SELECTED", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        idle(3_500)
        // The start may be recorded on the activity or on the application, so the activity is
        // checked first.
        val intent = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(WelcomeScreen::class.java.name, intent.component!!.className)

        val welcome = Robolectric.buildActivity(WelcomeScreen::class.java, intent).setup().get()
        val binding = welcome.welcomeScreenBinding
        idle(100)
        assertEquals("the native ad is shown", 1, binding.adContainer.childCount)
        // Start is INVISIBLE rather than GONE at first, so it keeps its space in the layout while
        // hidden.
        assertEquals(View.INVISIBLE, binding.startButton.visibility)
        // After 3.1 s in total, Start is shown and the loading view is removed.
        idle(3_000)
        assertEquals(View.VISIBLE, binding.startButton.visibility)
        assertEquals(View.GONE, binding.loadingView.visibility)

        binding.startButton.performClick()
        idle(100)
        assertEquals(DashboardActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        // The held ad result has been taken, leaving the shared holder empty after Start.
        assertNull(app.storageCommon.adResult.value)
    }

    @Test
    fun offlineShowsStartWithoutAnAd() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the screen treat the device as offline from its first
        // layout.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val welcome = Robolectric.buildActivity(WelcomeScreen::class.java).setup().get()
        val binding = welcome.welcomeScreenBinding
        // Offline, Start is visible right after setup, with no idling, and no ad slot or
        // placeholder is shown.
        assertEquals(View.VISIBLE, binding.startButton.visibility)
        assertEquals(View.INVISIBLE, binding.adContainer.visibility)
        assertEquals(View.GONE, binding.welcomeAd.adPlaceholder.visibility)

        binding.startButton.performClick()
        // No idle is needed here because the dashboard starts on the click itself.
        assertEquals(DashboardActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }
}
