/*
 * Shared behaviour for persistent lists: bulk adds go through a builder, membership comes from
 * indexOf, and iteration starts a list iterator at index zero.
 */
package collections.persistent

import e01.c_2
import e01.f_2
import xw0.d_2

abstract class AbstractPersistentList<E> : d_2<E>(), f_2<E> {

    override fun addAll(elements: Collection<E>): f_2<E> {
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

    override fun subList(fromIndex: Int, toIndex: Int): c_2<E> = super<f_2>.subList(fromIndex, toIndex)

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(index = 0)
}
