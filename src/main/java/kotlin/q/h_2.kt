package kotlin.q

internal open class h_2 {
    /**
     * singletonList is immutable. set, add and remove throw UnsupportedOperationException.
     */
    companion object {
        /**
         * Returns a read-only list containing only the given [element].
         */
        @JvmStatic
        fun <T> a(element: T): List<T> = java.util.Collections.singletonList(element)
    }
}
