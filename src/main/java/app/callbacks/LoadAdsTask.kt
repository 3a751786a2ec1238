/*
 * Runs as a suspend block; cancelling its coroutine during the delay ends it before any view is
 * touched.
 */
package app.callbacks

import android.view.View
import com.example.videodownloader.activities.WelcomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Gives the welcome ads time to load behind the spinner, then reveals Start.
 */
class LoadAdsTask(val screen: WelcomeScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(LOAD_TIME_MS)
        // A finishing screen keeps its views as they are.
        if (screen.isFinishing) return
        screen.welcomeScreenBinding.loadingView.visibility = View.GONE
        screen.welcomeScreenBinding.startButton.visibility = View.VISIBLE
    }

    companion object {
        const val LOAD_TIME_MS = 3000L
    }
}
