/*
 * Runs two collectors in parallel on the same room and mediator, one built from
 * CollectConnectionStateJob and one passing room events to a ReconnectEventCollector; invoke
 * suspends until both finish.
 */
package app.meet.diagnostics

import app.extensions.eventsFlow
import io.livekit.android.room.Room
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ConnectionLogsCollector(
    private val room: Room,
    private val mediator: CyneTixMediator,
) {
    suspend operator fun invoke(): Job = coroutineScope {
        launch { CollectConnectionStateJob(room, mediator).collect() }
        launch { room.eventsFlow().collect(ReconnectEventCollector(mediator)) }
    }
}
