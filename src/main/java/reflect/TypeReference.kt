package reflect

/**
 * This is the type that Callable.getReturnType returns; it declares no members of its own.
 */
interface TypeReference : kotlin.reflect.KAnnotatedElement {
}
