package qd

interface c_2<T> : kotlin.jvm.internal.ClassBasedDeclarationContainer, kotlin.reflect.KAnnotatedElement {

    /**
     * Accepts any value, not only T, and answers with a Boolean.
     */
    fun a(value: Any): Boolean
}
