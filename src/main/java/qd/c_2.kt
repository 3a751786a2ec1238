package qd

interface c_2<T> : d_2, a_2 {

    /**
     * Accepts any value, not only T, and answers with a Boolean.
     */
    fun a(value: Any): Boolean
}
