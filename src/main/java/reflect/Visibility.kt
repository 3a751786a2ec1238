/*
 * The four Kotlin visibilities a Callable can report.
 */
package reflect

/**
 * This is the type that Callable.getVisibility returns; declaration order fixes each constant's ordinal.
 */
enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
