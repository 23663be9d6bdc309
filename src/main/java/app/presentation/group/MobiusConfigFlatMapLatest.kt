/*
 * Forwards every value of a placeholder flow, built from the profile item's name, into the
 * collector.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class MobiusConfigFlatMapLatest(private val viewModel: GroupViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, upstream: ChatProfileItem) {
        viewModel.generateMobiusDynamicParamUseCase.createPlaceholderFlow(upstream.name ?: "")
            .apply {
                // emitAll suspends until the placeholder flow completes, so invoke returns only
                // after every value is forwarded.
                collector.emitAll(this)
            }
    }
}
