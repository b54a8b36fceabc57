package kotlin.q

internal open class i_2 : h_2() {
    /**
     * c returns -1 for an empty list. d with no arguments skips wrapping the vararg array.
     */
    companion object {
        /**
         * Returns the shared empty read-only list.
         */
        @JvmStatic
        fun <T> b(): List<T> = s.e

        /**
         * Returns the last valid index in [list].
         */
        @JvmStatic
        fun <T> c(list: List<T>): Int = list.size - 1

        /**
         * Returns a read-only list of the given elements, or the empty list if there are none.
         */
        @JvmStatic
        fun <T> d(vararg elements: T): List<T> = if (elements.size > 0) a_2.a(elements) else g_2.b()

        /**
         * Returns the empty list if [list] is empty, a single-element list if it has one element,
         * otherwise [list] itself.
         */
        @JvmStatic
        fun <T> e(list: List<T>): List<T> = when (list.size) {
            // Sizes 0 and 1 get compact replacements. Larger lists are returned as given, not
            // copied.
            0 -> g_2.b()
            1 -> g_2.a(list[0])
            else -> list
        }

        /**
         * f never returns normally; it always throws ArithmeticException.
         */
        @JvmStatic
        fun f() {
            throw ArithmeticException("Index overflow has happened.")
        }
    }
}
