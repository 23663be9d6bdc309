/*
 * Wraps an upstream flow so that each collection passes it through SocketEventFilterCollector and
 * sees only socket-connected events.
 */
package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val filterCollector = SocketEventFilterCollector<Any?>(collector)

        upstream.collect(filterCollector)
    }
}
