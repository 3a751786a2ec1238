package qd

/**
 * Adds the external, infix, inline and operator flags to everything b declares.
 */
interface e_2<R> : b<R>, Function<R> {

    fun isExternal(): Boolean

    fun isInfix(): Boolean

    fun isInline(): Boolean

    fun isOperator(): Boolean

    override fun isSuspend(): Boolean
}
