/*
 * Collector that emits only the metadata of each chat page downstream and drops the bundle.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.FlowCollector
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata

internal class ChatStateMapCollector(
    private val downstream: FlowCollector<DirectChatMetadata>
) : FlowCollector<ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage> {

    override suspend fun emit(value: ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage) {
        // There is one emission per page and no filtering, so equal metadata on consecutive pages
        // is emitted again.
        downstream.emit(value.metadata)
    }

}
