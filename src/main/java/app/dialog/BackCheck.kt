/*
 * Contract for one Back-press check that an activity consults.
 */
package app.dialog

/**
 * Asked on Back: isValid is false when the check handled the press itself, true to let Back go on.
 */
interface BackCheck {
    fun isValid(): Boolean
}
