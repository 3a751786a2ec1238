/*
 * Two process-wide flags kept as static fields, reset only when the process restarts.
 */
package core

/** Process-wide flags: e is cleared by the language screen; ratingPromptShown is 1 once the rating prompt was shown this run. */
object RunFlags {
    @JvmField var e: Boolean = false
    @JvmField var ratingPromptShown: Int = 0
}
