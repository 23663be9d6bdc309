/*
 * Keeps a count, minimum, maximum and mean of recorded values for each listener. record stores the
 * value as the latest and folds it into every registered listener's statistics. register starts a
 * listener from empty and immediately replays the latest value if there is one.
 */
package metrics

import kotlin.math.max
import kotlin.math.min

/** 스트리밍 기반 평균/최소/최대 계산기. */
internal class RunningStatistics : StatsSource {
    /**
     * NaN means nothing has been recorded yet, so register skips the replay.
     */
    private var lastValue: Double = Double.NaN
    private val listenerStats: MutableMap<StatsListener, Statistics> = LinkedHashMap()

    private fun updateStats(listener: StatsListener, value: Double) {
        val current = listenerStats[listener] ?: Statistics.empty()
        val count = current.count + 1
        // Computes a running mean without keeping samples. With count 2, mean 3 and value 6, the
        // new mean is (3 * 2 + 6) / 3 = 4.
        val mean = (current.mean * current.count + value) / count
        val min = min(value, current.min)
        val max = max(value, current.max)
        val updated = Statistics(count, min, max, mean)
        // The listener is notified before the map is updated. During record, this runs inside the
        // lock already held by notifyListeners.
        listener.onStatsUpdated(updated)
        synchronized(listenerStats) { listenerStats[listener] = updated }
    }

    override fun register(listener: StatsListener) {
        synchronized(listenerStats) {
            val value = lastValue
            listenerStats[listener] = Statistics.empty()
            if (!value.isNaN()) updateStats(listener, value)
        }
    }

    override fun unregister(listener: StatsListener) {
        synchronized(listenerStats) { listenerStats.remove(listener) }
    }

    override fun record(value: Double) {
        synchronized(listenerStats) {
            lastValue = value
            notifyListeners(value)
        }
    }

    private fun notifyListeners(value: Double) {
        synchronized(listenerStats) {
            for (listener in listenerStats.keys) updateStats(listener, value)
        }
    }
}
