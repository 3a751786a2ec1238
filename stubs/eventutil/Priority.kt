// Stand-in for the event transport's priority and its stored value.
package eventutil

enum class Priority {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        @JvmStatic
        fun toValue(priority: Priority): Int = priority.ordinal
    }
}
