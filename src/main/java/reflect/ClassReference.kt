/*
 * Combines Kotlin's class-based declaration container, which carries the Java class, with
 * annotation access.
 */
package reflect

interface ClassReference<T> : kotlin.jvm.internal.ClassBasedDeclarationContainer, kotlin.reflect.KAnnotatedElement {

    /**
     * Accepts any value, not only T, and answers with a Boolean.
     */
    fun isInstance(value: Any): Boolean
}
