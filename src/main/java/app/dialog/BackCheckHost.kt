package app.dialog

/**
 * Implementers get the same ConditionCheck type in both the prepare and cleanup hooks.
 */
interface ActivityCallback {

    fun onPrepare(callback: ConditionCheck)

    fun onCleanup(callback: ConditionCheck)
}
