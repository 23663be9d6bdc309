/*
 * Terminal collector that records a recent chat for each pair it receives, through the view
 * model's insert use case. It passes the page's metadata, the page's direct chat and the profile
 * item, and emits nothing further.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.FlowCollector
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata
import app.chat4.ChatProfileItem

internal class SendChatCollector(
    private val viewModel: DirectChatViewModel
) : FlowCollector<Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage>> {

    /**
     * Each emission awaits the use case before the next upstream value is taken, so inserts happen
     * one at a time and in upstream order.
     */
    override suspend fun emit(value: Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage>) {
        sendChat(value)
    }

    private suspend fun sendChat(pair: Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage>) {
        viewModel.insertRecentChatUseCase(
            pair.second.metadata,
            pair.second.chatBundle.directChat,
            pair.first
        )
    }

}
