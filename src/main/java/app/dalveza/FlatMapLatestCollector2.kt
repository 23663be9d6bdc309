/*
 * Re-emits every value of the given flow into the given collector and returns once that flow
 * completes.
 */
package app.dalveza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: forwards every value of the latest inner flow downstream
class FlatMapLatestCollector2 {
    suspend operator fun invoke(
        downstream: FlowCollector<Any>,
        upstream: Flow<Any>
    ) {
        downstream.emitAll(upstream)
    }
}
