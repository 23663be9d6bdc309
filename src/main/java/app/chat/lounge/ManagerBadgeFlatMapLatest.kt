/*
 * Builds the manager unread-badge flow, wraps it in UnreadBadgeFlow, converts it with
 * asResultWhileLoading on the view model's result scope, and forwards every result to the
 * collector.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.extensions.asResultWhileLoading

class ManagerBadgeFlatMapLatest(
    private val viewModel: UserChatsLoungeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        state: ChannelIdState
    ) {
        // The use case is given state.id, not a channel id.
        collector.emitAll(
            UnreadBadgeFlow(viewModel.getManagerUserChatBadgeFlowUseCase()(state.id))
                .asResultWhileLoading(viewModel.resultScope())
        )
    }
}
