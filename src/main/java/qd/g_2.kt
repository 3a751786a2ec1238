package qd

/**
 * This is the type that b.getReturnType returns; it declares no members of its own.
 */
interface g_2 : kotlin.reflect.KAnnotatedElement {
}
