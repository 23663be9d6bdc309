/*
 * Forwards the meet banner state stream that the view model's use case builds for one chat page's
 * chat.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestChatMessageFlow(
    private val viewModel: GroupViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage,
    ) {
        val chat = page.chatBundle.chat
        val flow = viewModel.getMeetBannerStateUseCase(chat)
        // Returns only when the banner flow completes or the caller is cancelled.
        collector.emitAll(flow)
    }
}
