/*
 * Holds the state of the last sync: the offset from device time and the device time and ticks
 * recorded at that sync.
 */
package app.time

/**
 * An interface defining read and write operations for storing clock offset data.
 */
interface OffsetStorage {
    /**
     * The stored offset from device time.
     */
    var offsetMs: Long

    /**
     * The stored device time of the last sync.
     */
    var syncTimeMs: Long

    /**
     * The stored device ticks of the last sync.
     */
    var syncTicks: Long

    fun clear()
}
