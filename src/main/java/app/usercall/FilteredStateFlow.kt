/*
 * Each collect wraps the caller's collector in a FilteredStateCollector and collects upstream
 * again, so filtering applies separately to every collector.
 */
package app.usercall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters only Emitted states from UserCallState
 */
class FilteredStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteredStateCollector<Any?>(collector))
    }
}
