/*
 * Emits a single null TimestampedEvent into the receiving collector.
 */
package meet.usecase

import kotlinx.coroutines.flow.FlowCollector
import meet.state.TimestampedEvent

internal suspend fun FlowCollector<TimestampedEvent?>.emitInitialNull() {
    emit(null)
}
