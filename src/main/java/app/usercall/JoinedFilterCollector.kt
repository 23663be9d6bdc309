/*
 * Wraps a downstream collector and passes on only ConnectionEvent.Joined; every other connection
 * event is dropped without reaching it.
 */
package app.usercall

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class JoinedFilterCollector(
    private val collector: FlowCollector<ConnectionEvent>,
) : FlowCollector<ConnectionEvent> {
    override suspend fun emit(value: ConnectionEvent) {
        if (value == ConnectionEvent.Joined) {
            collector.emit(value)
        }
    }
}
