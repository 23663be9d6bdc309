/*
 * Keeps an insertion-ordered immutable set by storing, for each element in a trie map, a node
 * linking it to its neighbours. The first and last fields anchor the chain, and the iterator walks
 * it from first through the map. Every add or remove returns a new set built from updated map
 * copies, so earlier versions stay valid.
 */
package persistent

import base.ReadOnlySetBase
import chain.ChainEnd
import trie.TrieMap
import updatable.UpdatableSet

internal class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: TrieMap<E, LinkNode>
) : ReadOnlySetBase<E>(), UpdatableSet<E> {

    companion object {
        /**
         * One shared empty instance serves every element type through the unchecked cast in
         * empty().
         */
        private val EMPTY = PersistentOrderedSet<Any>(
            ChainEnd,
            ChainEnd,
            TrieMap.empty()
        )

        fun <E> empty(): UpdatableSet<E> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as PersistentOrderedSet<E>
        }
    }

    override val size: Int
        get() = map.size

    override fun add(element: E): UpdatableSet<E> {
        // Adding a present element returns this same instance and keeps its original position.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            return PersistentOrderedSet(element, element, map.put(element, LinkNode()))
        } else {
            val lastItem = last
            // When the set is non-empty, last is always a key in the map, so this lookup cannot be
            // null.
            val linkedItem = map[lastItem]!!
            // Example: adding c to a,b rewrites b's node to point next to c, gives c a node with
            // previous b, and makes c the new last.
            return PersistentOrderedSet(
                first,
                element,
                map.put(lastItem as E, linkedItem.withNext(element)).put(element, LinkNode(previous = lastItem))
            )
        }
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return OrderedSetIterator(first, map)
    }

    override fun remove(element: E): UpdatableSet<E> {
        val linkedItem = map[element] ?: return this
        // Neighbours are relinked on the map with the element already removed, so they point past
        // it.
        var newMap = map.remove(element)

        if (linkedItem.hasPrevious()) {
            val previous = newMap[linkedItem.previous]!!
            newMap = newMap.put(linkedItem.previous as E, previous.withNext(linkedItem.next))
        }

        if (linkedItem.hasNext()) {
            val next = newMap[linkedItem.next]!!
            newMap = newMap.put(linkedItem.next as E, next.withPrevious(linkedItem.previous))
        }

        // Example: removing a from a,b,c makes b first, while removing b keeps a and c as first
        // and last and links them to each other.
        val newFirst = if (!linkedItem.hasPrevious()) linkedItem.next else first
        val newLast = if (!linkedItem.hasNext()) linkedItem.previous else last

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }
}
