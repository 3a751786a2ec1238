/*
 * Code, name and flag are fixed at construction. Only isSelected changes, and it starts false.
 */
package language

import androidx.annotation.DrawableRes

/**
 * One row of the first-open picker; isSelected marks the chosen row.
 */
class LanguageItem(val code: String, val name: String, @DrawableRes val icon: Int) {
    var isSelected = false
}
