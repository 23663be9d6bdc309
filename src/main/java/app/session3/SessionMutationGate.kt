/*
 * Runs suspend blocks one at a time under a coroutine Mutex, always unlocking afterwards, and
 * reports whether one is running.
 */
package app.session3

import kotlinx.coroutines.sync.Mutex

class SessionMutationGate {
    private val mutex = Mutex()

    fun isLocked(): Boolean = mutex.isLocked

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }
}
