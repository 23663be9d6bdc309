/*
 * Declares a suspending acquire paired with a non-suspending release for permits.
 */
package app.sync

interface Permit {
    /**
     * Acquires the permit. Suspends until the permit is acquired.
     */
    suspend fun acquire()

    /**
     * Releases the acquired permit.
     */
    fun release()
}
