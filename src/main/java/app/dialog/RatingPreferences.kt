package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit

/**
 * Suppresses the lint check on the literal 0 passed as the preferences mode.
 */
@SuppressLint("WrongConstant")
class RatingPreferences(
    private val context: Context
) {
    fun setRatingShown() {
        // Mode 0 is MODE_PRIVATE; edit applies asynchronously by default.
        context.getSharedPreferences("VideDownloader", 0)
            .edit {
                putBoolean("isRating", true)
            }
    }
}
