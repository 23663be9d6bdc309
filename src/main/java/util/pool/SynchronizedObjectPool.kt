/*
 * Wraps both pool operations in one private lock, so the duplicate check, push and pop each run
 * atomically across threads.
 */
package util.pool

/**
 * Synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */
internal class SynchronizedObjectPool<T : Any>(
    maxPoolSize: Int,
) : ObjectPool<T>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
