/*
 * Turns a single tap into a click on the browser's current view.
 */
package app.browser

import android.view.GestureDetector
import android.view.MotionEvent

class GestureTapListener(private val browser: BrowserFragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        browser.currentView?.performClick()
        // Returning true reports the tap as handled.
        return true
    }
}
