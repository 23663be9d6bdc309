/*
 * Collector adapter that drops a pair's first element and passes the second downstream.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.FlowCollector

class OpenedBadgeMapper<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Pair<*, T>> {
    override suspend fun emit(value: Pair<*, T>) {
        collector.emit(value.second)
    }
}
