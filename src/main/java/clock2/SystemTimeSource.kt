/*
 * Implements Clock on Android's system clocks: ticksMs reads System.currentTimeMillis and
 * posixTimeMs reads SystemClock.elapsedRealtime.
 */
package clock2

import android.os.SystemClock

import app.time.Clock

class SystemTimeSource : Clock {
    override val ticksMs: Long
        get() = System.currentTimeMillis()

    override val posixTimeMs: Long
        get() = SystemClock.elapsedRealtime()
}
