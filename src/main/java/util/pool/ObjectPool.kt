/*
 * Fixed-capacity stack of reusable objects. release pushes an object at index size and acquire
 * pops the most recently released one. Slots from size upward are always null.
 */
package util.pool

import androidx.core.util.Pools.Pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param <T> The pooled type.
 */
internal open class ObjectPool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val items: Array<Any?>

    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    private fun containsInstance(instance: T) = (0 until size).any { items[it] === instance }

    override fun release(instance: T): Boolean {
        // A duplicate release throws IllegalStateException; the check scans every filled slot by
        // identity.
        check(!containsInstance(instance)) { "Already in the pool!" }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            // A full pool rejects the object and returns false.
            false
        }
    }

    override fun acquire(): T? {
        return if (size > 0) {
            size--
            val lastPooledIndex = size
            val ret = items[lastPooledIndex]
            // Clearing the slot means the pool holds no reference to an object it has handed out.
            items[lastPooledIndex] = null
            ret as T
        } else {
            null
        }
    }
}
