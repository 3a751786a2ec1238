/*
 * Drives a ShimmerFrameLayout from a Boolean LiveData.
 */
package language

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Shows and runs the shimmer while the value is true; hides and stops it otherwise.
 */
class ShimmerVisibilityObserver(val activity: Activity, val shimmer: ShimmerFrameLayout) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Ignores changes once the activity is finishing, so a late post does not touch the views
        // of a closing screen.
        if (activity.isFinishing) return
        if (value) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
