/*
 * Cold flow that emits the metadata of each upstream chat page, one value per page in upstream
 * order, by wrapping its collector in ChatStateMapCollector.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata

private class ChatStateFlow(
    private val upstream: Flow<ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage>,
) : Flow<DirectChatMetadata> {
    /**
     * Each collection starts a fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<DirectChatMetadata>) {
        upstream.collect(ChatStateMapCollector(collector))
    }
}
