/*
 * Logs each room connection state under its lowercased enum name with no reason, so CONNECTED is
 * logged as "connected".
 */
package app.meet.diagnostics

import io.livekit.android.room.Room
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(
    private val mediator: CyneTixMediator
) : FlowCollector<Room.State> {
    override suspend fun emit(value: Room.State) {
        handleConnectionState(value)
    }

    private suspend fun handleConnectionState(connectionState: Room.State) {
        when (connectionState) {
            // Disconnects are not logged here; ReconnectEventCollector logs them with a reason.
            Room.State.DISCONNECTED -> return
            else -> mediator.meetLogger.logConnectionState(connectionState.name.lowercase(), null)
        }
    }
}
