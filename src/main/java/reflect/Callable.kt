/*
 * Reflection view of a callable declaration: invocation, return type, type parameters, visibility
 * and modifier flags. Arguments and parameters are typed only as Any.
 */
package reflect

/**
 * call takes arguments positionally; callBy takes them keyed in a map.
 */
interface Callable<R> : kotlin.reflect.KAnnotatedElement {

    fun call(vararg args: Any): R

    fun callBy(args: Map<Any, Any>): R

    fun getParameters(): List<Any>

    fun getReturnType(): TypeReference

    fun getTypeParameters(): List<Any>

    fun getVisibility(): Visibility

    fun isAbstract(): Boolean

    fun isFinal(): Boolean

    fun isOpen(): Boolean

    fun isSuspend(): Boolean
}
