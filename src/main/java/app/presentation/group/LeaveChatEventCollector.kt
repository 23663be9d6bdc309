/*
 * Runs a permission check for each distinct group visibility and sends the results on the sink.
 */
package app.presentation.group

import app.group.ChatKey
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LeaveChatEventFlowCollector(
    private val viewModel: GroupViewModel,
    private val sink: SendChannel<Permission.Action?>,
    private val chatKey: ChatKey
) {
    suspend operator fun invoke() {
        // Equal repeated values are skipped, and collectLatest cancels a check still running when
        // a new visibility arrives; that cancellation is rethrown, so no fallback request is sent.
        viewModel.groupVisibilityFlow
            .distinctUntilChanged()
            .collectLatest(
                LeaveChatPermissionCheck(
                    sink = sink,
                    viewModel = viewModel,
                    chatKey = chatKey
                )::invoke
            )
    }
}

/*
 * Feeds permission actions into a producer scope from two concurrent coroutines: one runs the
 * event-flow collector, and the other turns action updates into signals.
 */
private class LeaveChatEventCollector(
    private val viewModel: GroupViewModel,
    private val chatKey: ChatKey
) {
    /**
     * Returns as soon as both coroutines are launched, because they run in the collector's scope,
     * which owns their lifetime.
     */
    suspend operator fun invoke(collector: ProducerScope<Permission.Action?>) {
        collector.launch {
            LeaveChatEventFlowCollector(viewModel, collector, chatKey)()
        }
        collector.launch {
            // The two Latest steps cancel in-flight work when a newer update arrives, and
            // distinctUntilChanged reruns the transform only on a changed mapped value.
            viewModel.observeActionUpdates()
                .filterNotNull()
                .mapLatest(LeaveChatAllowedMapper())
                .distinctUntilChanged()
                .transformLatest(LeaveChatFlatMapper(viewModel, chatKey))
                .collect(LeaveChatSignalCollector(collector)) // Collect the final signals
        }
    }
}
