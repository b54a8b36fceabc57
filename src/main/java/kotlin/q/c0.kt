package kotlin.q

internal open class c0 {
    /**
     * Collections.singleton is immutable. Adding or removing throws UnsupportedOperationException.
     */
    companion object {
        /**
         * Returns a read-only set containing only the given [element].
         */
        @JvmStatic
        fun <T> a(element: T): Set<T> = java.util.Collections.singleton(element)
    }
}
