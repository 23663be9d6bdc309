/*
 * Walks a backing array forward and backward from a starting index, using the base iterator's
 * bounds checks before each read.
 */
package collections.persistent

import java.util.NoSuchElementException

class PersistentListIterator<T>(
    private val buffer: Array<T>,
    index: Int,
    size: Int,
) : AbstractPersistentListIterator<T>(index, size) {

    override fun next(): T {
        if (hasNext()) {
            val current = index
            index = current + 1
            return buffer[current]
        }
        throw NoSuchElementException()
    }

    override fun previous(): T {
        if (hasPrevious()) {
            // Decrements before reading, so previous returns the element just before the cursor.
            index = index - 1
            return buffer[index]
        }
        throw NoSuchElementException()
    }
}
