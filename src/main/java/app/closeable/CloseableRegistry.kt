/*
 * Collects closeables and closes them all, in registration order, when the registry closes; every
 * method synchronizes on the instance.
 */
package app.closeable

import java.io.Closeable

class CloseableRegistry : Closeable {

    /**
     * A keyed entry replaces any earlier closeable under that key without closing it; unkeyed ones
     * are their own key, so registering one twice stores it once.
     */
    private val closeables = linkedMapOf<Any, Closeable>()
    private var closed = false

    // Once the registry is closed, newly registered closeables are closed right away.
    @Synchronized
    fun register(closable: Closeable) {
        if (closed) {
            closable.close()
            return
        }
        closeables[closable] = closable
    }

    @Synchronized
    fun registerKeyed(key: Any, closer: Closeable) {
        if (closed) {
            closer.close()
            return
        }
        closeables[key] = closer
    }

    @Synchronized
    override fun close() {
        closed = true
        var failure: Exception? = null
        for (closeable in closeables.values) {
            try {
                closeable.close()
            } catch (e: Exception) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        closeables.clear()
        failure?.let { throw it }
    }
}
