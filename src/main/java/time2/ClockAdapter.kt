package time2

import app.clock.Clock
import app.time.NtpClock

/**
 * A clock that adapts a given [NtpClock] to provide timestamps and system time
 */
internal class ClockAdapter(private val clock: NtpClock) : Clock {
    /**
     * The timestamp from the given [NtpClock]
     */
    override fun timestampMillis() = clock.ticksMs

    /**
     * Returns the current UTC time from the system
     */
    override fun systemTimeMillis() = System.currentTimeMillis()
}
