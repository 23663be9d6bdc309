/*
 * Measures how long each screen takes, from a start call to the matching stop call. Each start
 * returns a unique param that keys its start time. Stop logs a CUSTOM event with the elapsed
 * milliseconds.
 */
package app.datadog

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import java.util.UUID

object ScreenTimingTracker {
    private val startTimes = mutableMapOf<ScreenEnterParam, Long>()
    /**
     * This is 300000 ms.
     */
    private val ttlMillis = 5 * 60 * 1000

    fun start(name: String, attributes: Map<String, String> = emptyMap()): ScreenEnterParam {
        val param = ScreenEnterParam(name, UUID.randomUUID().toString(), attributes)
        val now = System.currentTimeMillis()

        // Drop entries that were never stopped within the TTL
        startTimes.entries.removeIf { (_, ts) -> now - ts > ttlMillis }
        startTimes[param] = now

        return param
    }

    fun stop(data: ScreenEnterParam) {
        // A param that was never started, already stopped or pruned as expired logs nothing.
        val start = startTimes.remove(data) ?: return
        val duration = System.currentTimeMillis() - start
        GlobalRumMonitor.get().addAction(
            RumActionType.CUSTOM,
            data.name,
            data.attributes + mapOf("duration" to duration)
        )
    }
}
