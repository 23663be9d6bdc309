/*
 * A Clock whose wall time comes from the NTP-backed kronosTime; it adds sync and shutdown, and
 * ticksMs stays abstract.
 */
package app.time

interface NtpClock : Clock {

    /**
     * The current time together with the time since the last NTP sync.
     */
    val kronosTime: KronosTime

    fun sync()

    fun shutdown()

    /**
     * The current time, based on the NTP clock.
     */
    override val posixTimeMs: Long
        get() = kronosTime.posixTimeMs
}
