/*
 * Shared behaviour for persistent lists: bulk adds go through a builder, membership comes from
 * indexOf, and iteration starts a list iterator at index zero.
 */
package collections.persistent

import kotlin.collections.AbstractList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        // An empty collection returns this same instance without creating a builder.
        if (elements.isEmpty()) return this
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun contains(element: E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean {
        for (c in elements) {
            if (c !in this) return false
        }
        return true
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(index = 0)
}
