/*
 * Wraps an untyped flow so that each collection sees only the MeetEventHistoryBus values, which
 * MeetEventFilterCollector filters.
 */
package app.dalveza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetEventHistoryFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(MeetEventFilterCollector(collector))
    }
}
