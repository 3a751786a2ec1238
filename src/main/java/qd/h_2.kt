package qd

/**
 * This is the type that b.getVisibility returns; declaration order fixes each constant's ordinal.
 */
enum class h_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
