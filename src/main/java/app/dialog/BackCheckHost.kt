/*
 * Lets fragments register and unregister a BackCheck with their activity.
 */
package app.dialog

/**
 * An activity whose Back press asks the BackChecks its fragments add while attached.
 */
interface BackCheckHost {

    fun addBackCheck(check: BackCheck)

    fun removeBackCheck(check: BackCheck)
}
