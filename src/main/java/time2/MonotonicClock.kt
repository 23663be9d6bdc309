/*
 * Computes the process start instant on the System.nanoTime time base once, on first access, and
 * returns that same fixed value from every nanoTime call. PUBLICATION mode lets concurrent first
 * callers race, but all of them see one stored result.
 */
package time2

import android.os.Process
import android.os.SystemClock
import app.system.SdkVersionProvider
import com.datadog.android.rum.DdRumContentProvider
import java.util.concurrent.TimeUnit

/**
 * Provides the process start time on the [System.nanoTime] time base.
 *
 * Uses elapsed real time on API 24 and above, falls back to a value provided by
 * [DdRumContentProvider] on lower API levels.
 */
internal class MonotonicClock(
    buildSdkVersionProvider: SdkVersionProvider = SdkVersionProvider.holder.defaultProvider()
) : NanoTimeSource {

    private val startTime: Long by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val currentEpochTime = if (buildSdkVersionProvider.version >= 24) {
            val processStartEllapsedTime = Process.getStartElapsedRealtime()
            val currentElapsedRealtimeTime = SystemClock.elapsedRealtime()
            // Example: elapsed realtime 5000 ms and process start 3000 ms give 2000 ms, so the
            // result is the current nanoTime minus 2,000,000,000 ns.
            val elapsedTimeInMillis = currentElapsedRealtimeTime - processStartEllapsedTime
            System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(
                elapsedTimeInMillis
            )
        } else {
            // Below API 24 the value comes from DdRumContentProvider instead.
            DdRumContentProvider.a.a()
        }
        currentEpochTime
    }

    override fun nanoTime(): Long {
        return startTime
    }
}
