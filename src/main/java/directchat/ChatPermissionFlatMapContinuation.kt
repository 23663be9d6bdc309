/*
 * Forwards the Boolean flow that the view model's request use case returns for a page's direct
 * chat into the caller's collector.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata

private class ChatPermissionFlatMapContinuation(
    private val viewModel: DirectChatViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        chatState: ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage
    ) {
        // emitAll suspends for as long as this flow runs, so invoke returns only when the
        // permission flow completes.
        val permission = viewModel.getDirectChatRequestUseCase(
            directChat = chatState.chatBundle.chat
        )

        collector.emitAll(permission)
    }

}
