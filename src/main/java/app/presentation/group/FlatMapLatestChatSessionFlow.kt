/*
 * Forwards every meet action observed for one chat page's chat to the collector.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestChatSessionFlow(
    private val viewModel: GroupViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage,
    ) {
        val chat = page.chatBundle.chat
        val flow = viewModel.handleMeetActionUseCase.observeMeetAction(chat)
        // emitAll suspends until that flow completes, so this call lasts as long as the
        // observation does.
        collector.emitAll(flow)
    }
}
