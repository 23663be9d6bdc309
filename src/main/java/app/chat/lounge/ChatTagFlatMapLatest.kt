/*
 * Pairs the channel's chat-tag flow with its meet-feature flow and emits the banner state built
 * from the latest value of each.
 */
package app.chat.lounge

import app.chattag.ChatTagFlowProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class ChatTagFlatMapLatest(
    private val chatTagFlowProvider: ChatTagFlowProvider,
    private val viewModel: UserChatsLoungeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, channelId: String) {
        val chatTagFlow = chatTagFlowProvider.chatTagFlow(channelId)

        val meetFlow = viewModel.getMeetFeatureFlowUseCase()(channelId)

        // combine emits nothing until both flows have produced a value, then recomputes on every
        // new tags or onDormeDex value, creating a new ManagerBannerStateCoroutine each time.
        collector.emitAll(
            combine(chatTagFlow, meetFlow) { tags, onDormeDex ->
                ManagerBannerStateCoroutine().combine(tags, onDormeDex)
            },
        )
    }
}
