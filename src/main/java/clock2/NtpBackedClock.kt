/*
 * Adapts an NtpService to NtpClock, passing sync and shutdown through. kronosTime falls back to
 * the fallback clock's ticksMs, with null, when the service returns none; posixTimeMs always comes
 * from the fallback.
 */
package clock2

import app.ntp.NtpService

import app.time.Clock
import app.time.KronosTime
import app.time.NtpClock

class NtpBackedClock(
    private val ntpService: NtpService,
    private val fallbackClock: Clock
) : NtpClock {
    override val kronosTime: KronosTime
        get() {
            return ntpService.getKronosTime() ?: KronosTime(fallbackClock.ticksMs, null)
        }

    override val posixTimeMs: Long
        get() = fallbackClock.posixTimeMs

    override fun sync() {
        ntpService.sync()
    }

    override fun shutdown() {
        ntpService.shutdown()
    }
}
