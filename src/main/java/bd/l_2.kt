package bd

/** Process-wide flags: e is cleared by the language screen; j is 1 once the rating prompt was shown this run. */
object l_2 {
    @JvmField var e: Boolean = false
    @JvmField var j: Int = 0
}
