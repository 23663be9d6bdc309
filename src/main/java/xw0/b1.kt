/*
 * Adds static map extensions: a lazy sequence over the entries, and a copy of them as a list of
 * key-value pairs.
 */
package xw0

internal open class b1 : a1_2() {

    companion object {
        @JvmStatic
        public fun <K, V> Map<out K, V>.D(): Sequence<Map.Entry<K, V>> {
            return entries.asSequence()
        }

        @JvmStatic
        public fun <K, V> Map<out K, V>.E(): List<Pair<K, V>> {
            // Empty maps return emptyList() without creating an iterator.
            if (size == 0) {
                return emptyList()
            }
            val iterator = entries.iterator()
            if (!iterator.hasNext()) {
                return emptyList()
            }
            val first = iterator.next()
            // One entry yields listOf instead of a presized ArrayList.
            if (!iterator.hasNext()) {
                return listOf(Pair(first.key, first.value))
            }
            // Holds every entry, so sized to the map.
            val result = ArrayList<Pair<K, V>>(size)
            result.add(Pair(first.key, first.value))
            do {
                val entry = iterator.next()
                result.add(Pair(entry.key, entry.value))
            } while (iterator.hasNext())
            return result
        }
    }
}
