package app.dialog

/**
 * Implementations report through isValid whether their condition currently holds.
 */
interface ConditionCheck {
    fun isValid(): Boolean
}
