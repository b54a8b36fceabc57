/*
 * Copies a map's entries into a list of key-value Pairs in iteration order. The no-entry and
 * one-entry cases are handed to g_2, and larger maps get a pre-sized ArrayList.
 */
package kotlin.q

internal open class b0 : a0() {
    companion object {
        /**
         * Returns the map's key-value pairs as a list, in the map's iteration order.
         */
        @JvmStatic
        fun <K, V> k(map: Map<out K, V>): List<Pair<K, V>> {
            if (map.size == 0)
                return g_2.b()
            val iterator = map.entries.iterator()
            // The iterator is checked again, so a map whose size is nonzero but which yields no
            // entries also takes the g_2.b() path.
            if (!iterator.hasNext())
                return g_2.b()
            val first = iterator.next()
            if (!iterator.hasNext())
                return g_2.a(Pair(first.key, first.value))
            // Sized to map.size so the list never regrows. For example, with 3 entries the first
            // is added here and the do-while adds the other two.
            val result = ArrayList<Pair<K, V>>(map.size)
            result.add(Pair(first.key, first.value))
            do {
                val entry = iterator.next()
                result.add(Pair(entry.key, entry.value))
            } while (iterator.hasNext())
            return result
        }
    }
}
