/*
 * Receives the language string the picker reports when a row is chosen.
 */
package language

interface LanguageSelectListener {
    fun onLanguageChanged(language: String)
}
