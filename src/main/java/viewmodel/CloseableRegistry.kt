/*
 * Holds closeables, some under string keys and some anonymous, and closes them all once when
 * closeAll runs. After that, anything passed to addCloseable or putCloseable is closed at once
 * instead of stored. Putting a value under a key that is already used closes the value it
 * replaces. A close failure is rethrown wrapped in RuntimeException; closeAll still closes the
 * remaining entries first and then rethrows the first failure.
 */
package viewmodel

class CloseableRegistry {
    
    @Volatile
    private var closed = false
    private val lock = LockObject()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    
    // Collection of closeables added with no key. They aren't individually accessible.
    private val closeables = mutableSetOf<AutoCloseable>()
    
    /**
     * A null receiver is ignored, which lets putCloseable pass the result of a map put that found
     * no previous value.
     */
    private fun AutoCloseable?.closeOrThrow() {
        try {
            this?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
    
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeable.closeOrThrow()
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }
    
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeable.closeOrThrow()
            return
        }
        // put returns the previous value under the key, or null for a new key, so only a replaced
        // closeable is closed, and that happens outside the lock.
        synchronized(lock) { keyedCloseables.put(key, closeable) }.closeOrThrow()
    }
    
    fun closeAll() {
        if (closed) return
        // The flag is set before closing starts so that concurrent adds close their argument
        // directly; keyedCloseables is not cleared, so getCloseable still returns entries that are
        // already closed.
        closed = true
        synchronized(lock) {
            var failure: RuntimeException? = null
            for (closeable in keyedCloseables.values + closeables) {
                try {
                    closeable.closeOrThrow()
                } catch (e: RuntimeException) {
                    if (failure == null) failure = e else failure.addSuppressed(e)
                }
            }
            closeables.clear()
            failure?.let { throw it }
        }
    }
    
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        // The cast to T is unchecked, so asking for the wrong type fails only where the caller
        // uses the result.
        return synchronized(lock) { keyedCloseables[key] } as T?
    }
    
}
