package app.time

/**
 * A clock giving the current time and the ticks since boot.
 */
interface Clock {
    /**
     * The current time as milliseconds since the Unix epoch.
     */
    val posixTimeMs: Long

    /**
     * The number of monotonically-increasing ticks, in milliseconds, since boot.
     */
    val ticksMs: Long
}
