/*
 * Presents an enum constant array as a read-only, serializable list, answering membership and
 * index lookups in constant time by checking each constant's ordinal slot.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    // An entry belongs to the list only if it sits at its own ordinal.
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // For example, a constant with ordinal 2 matches only at index 2, and any other constant
        // gives -1.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * A constant can only match at its ordinal, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
