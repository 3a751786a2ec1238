/*
 * Converts a one-based stored code to a zero-based ordinal: 2 gives 1.
 */
package filewalk

// Ordinal of an enum value kept as an int: 0 stands for null, so value n has ordinal n - 1.
object EnumOrdinal {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
