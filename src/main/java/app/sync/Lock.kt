/*
 * Defines a suspending lock whose lock and unlock calls take an optional owner, plus a
 * non-suspending try and a lock-state check.
 */
package app.sync

interface Lock {
    /**
     * Suspends until the lock is acquired.
     */
    suspend fun lock(owner: Any? = null)

    /**
     * Tries to lock without suspension and returns `true` if it was successful.
     */
    fun tryLock(owner: Any? = null): Boolean

    /**
     * Indicates whether this mutex is locked by any owner.
     */
    val isLocked: Boolean

    /**
     * Unlocks this mutex.
     */
    fun unlock(owner: Any? = null)
}
