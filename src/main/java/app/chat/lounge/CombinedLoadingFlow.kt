/*
 * Flow that merges many flows into one Boolean loading flag.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CombinedLoadingFlow(
    private val flows: Array<Flow<*>>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combineTransform waits until every flow has emitted once, then recomputes the flag on
        // each new value from any flow.
        combineTransform<Any?, Boolean>(
            *flows,
        ) { arr ->
            AnyLoadingCombiner().combine(this, arr)
        }.collect(collector)
    }
}
