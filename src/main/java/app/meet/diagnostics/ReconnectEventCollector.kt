/*
 * Maps channel events to connection-state log entries: Reconnected is logged with no reason, and
 * Disconnected is logged with its reason's enum name.
 */
package app.meet.diagnostics

import io.livekit.android.events.RoomEvent as ChannelEvent
import kotlinx.coroutines.flow.FlowCollector

class ReconnectEventCollector(
    private val mediator: CyneTixMediator
) : FlowCollector<ChannelEvent> {
    override suspend fun emit(value: ChannelEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ChannelEvent) {
        // Every other channel event is ignored and produces no log entry.
        when (event) {
            is ChannelEvent.Reconnected -> mediator.meetLogger.logConnectionState("reconnected", null)
            is ChannelEvent.Disconnected -> mediator.meetLogger.logConnectionState("disconnected", event.reason.name)
            else -> Unit
        }
    }
}
