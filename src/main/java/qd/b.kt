package qd

/**
 * call takes arguments positionally; callBy takes them keyed in a map.
 */
interface b<R> : kotlin.reflect.KAnnotatedElement {

    fun call(vararg args: Any): R

    fun callBy(args: Map<Any, Any>): R

    fun getParameters(): List<Any>

    fun getReturnType(): g_2

    fun getTypeParameters(): List<Any>

    fun getVisibility(): h_2

    fun isAbstract(): Boolean

    fun isFinal(): Boolean

    fun isOpen(): Boolean

    fun isSuspend(): Boolean
}
