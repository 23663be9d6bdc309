/*
 * A flow that, each time it is collected, collects its source through a JoinedFilterCollector, so
 * collectors receive only Joined events.
 */
package app.usercall

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JoinedMeetEventFlow(
    private val source: Flow<ConnectionEvent>,
) : Flow<ConnectionEvent> {
    override suspend fun collect(collector: FlowCollector<ConnectionEvent>) {
        source.collect(JoinedFilterCollector(collector))
    }
}
