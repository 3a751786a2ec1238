package language

import androidx.annotation.DrawableRes

/**
 * One row of the in-app language screen: shown name, locale code and flag.
 */
data class LanguageModel(val name: String, val code: String, @DrawableRes val flag: Int)
