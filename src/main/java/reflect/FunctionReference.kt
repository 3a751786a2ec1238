/*
 * Also extends Kotlin's Function marker. isSuspend is redeclared here without any change to it.
 */
package reflect

/**
 * Adds the external, infix, inline and operator flags to everything Callable declares.
 */
interface FunctionReference<R> : Callable<R>, Function<R> {

    fun isExternal(): Boolean

    fun isInfix(): Boolean

    fun isInline(): Boolean

    fun isOperator(): Boolean

    override fun isSuspend(): Boolean
}
