/*
 * Keeps at most capacity items in insertion order, evicting the oldest on overflow.
 */
package app.util2

/**
 * Bounded history.
 * Removes the oldest item when capacity is reached.
 */
class BoundedHistory<T>(private val capacity: Int) {
    private val items = mutableListOf<T>()

    val isEmpty: Boolean
        get() = items.isEmpty()

    val isNotEmpty: Boolean
        get() = items.isNotEmpty()

    /**
     * This throws on an empty history, so check isNotEmpty first.
     */
    fun removeLast(): T = items.removeAt(items.lastIndex)

    fun add(item: T) {
        // With capacity 3 and items [a, b, c], adding d drops a to give [b, c, d].
        if (items.size >= capacity) {
            items.removeAt(0)
        }
        items.add(item)
    }

    fun clear() = items.clear()
}
