package kotlin.q

internal open class d0 : c0() {
    companion object {
        /**
         * Returns the shared empty read-only set.
         */
        @JvmStatic
        fun <T> b(): Set<T> = u.e

        /**
         * Returns the empty set if [set] is empty, a single-element set if it has one element,
         * otherwise [set] itself.
         */
        @JvmStatic
        fun <T> c(set: Set<T>): Set<T> = when (set.size) {
            // Sizes 0 and 1 get compact replacements. Larger sets are returned as given, not
            // copied.
            0 -> b()
            // next() cannot fail here because the size is exactly 1.
            1 -> c0.a(set.iterator().next())
            else -> set
        }
    }
}
