package errors.suppress

import kotlin.random.Random
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Adds suppressed exceptions through Throwable.addSuppressed, looked up by reflection.
 */
open class SuppressedExceptions {
    /**
     * Initialised on first access, so the reflective lookup runs once per class loader.
     */
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? =
            getAddSuppressedMethod()

        init {
            // getSuppressed is looked up as well, but the result is not kept
            for (m in Throwable::class.java.methods) {
                if (m.name == "getSuppressed") {
                    break
                }
            }
        }

        /**
         * Only the single-Throwable overload matches. If none exists this returns null and
         * suppress does nothing.
         */
        private fun getAddSuppressedMethod(): Method? {
            val throwableMethods = Throwable::class.java.methods
            for (m in throwableMethods) {
                if (m.name == "addSuppressed" && Arrays.equals(
                        m.parameterTypes,
                        arrayOf(Throwable::class.java)
                    )
                ) {
                    return m
                }
            }
            return null
        }
    }

    /**
     * Suppress an exception just as addSuppressed would.
     */
    open fun suppress(thrown: Throwable, suppressed: Throwable) {
        // The call goes through reflection, so exceptions thrown inside arrive wrapped in
        // InvocationTargetException.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(thrown, suppressed)
    }

    open fun createStrategy(): Random{
        return Random
    }

}
