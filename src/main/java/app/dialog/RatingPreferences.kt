package app.dialog

import android.annotation.SuppressLint
import android.content.Context

/**
 * Suppresses the lint check on the literal 0 passed as the preferences mode.
 */
@SuppressLint("WrongConstant")
class RatingPreferences(
    private val context: Context
) {
    fun setRatingShown() {
        // The one rated flag: RatingChangeListener sets the same key and the prompt after a
        // download reads it.
        PreferenceHelper.prefs(context).putBoolean("ratingdone", true)
    }
}
