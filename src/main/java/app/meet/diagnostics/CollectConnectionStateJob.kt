/*
 * Feeds the room's state flow into a ConnectionStateCollector, suspending for as long as that flow
 * keeps emitting.
 */
package app.meet.diagnostics

import app.extensions.stateFlow
import io.livekit.android.room.Room

class CollectConnectionStateJob(
    private val room: Room,

    private val mediator: CyneTixMediator
) {
    suspend fun collect() {
        room.stateFlow.collect(ConnectionStateCollector(mediator))
    }
}
