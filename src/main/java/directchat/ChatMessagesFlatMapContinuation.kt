/*
 * Forwards every item of the author-profile flow for a page's chat into the caller's collector.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import app.chat.item.ChatItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata

private class ChatMessagesFlatMapContinuation(
    private val viewModel: DirectChatViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ChatItem>,
        chatState: ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage
    ) {

        // The flow comes from the view model for this page's chat. emitAll suspends until that
        // flow completes, so the calling coroutine stays busy while it is active.
        val managerState = viewModel.getMessageAuthorProfileUseCase(
            chatState.chatBundle.chat
        )

        collector.emitAll(managerState)
    }
}
