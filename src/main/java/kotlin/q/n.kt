package kotlin.q

internal open class n : m() {
    companion object {
        /**
         * Adds all [elements] to [collection].
         *
         * @return `true` if the collection was modified.
         */
        @JvmStatic
        fun <T> i(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean {
            // A Collection is passed through in one addAll call. Other iterables are added one
            // element at a time.
            if (elements is Collection) return collection.addAll(elements)
            var result = false
            // The result stays false for an empty iterable, or when every add is rejected, such as
            // duplicates in a set.
            for (item in elements) if (collection.add(item)) result = true
            return result
        }
    }
}
