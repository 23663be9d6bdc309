/*
 * Cold flow that turns each upstream chat page into a pair of an ownership flag and the chat id,
 * through ChatSenderMapCollector.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import chat.direct.DirectChatBundle as ChatBundle
import chat.direct.DirectChatMetadata

private class ChatSenderFlow(
    private val upstream : Flow<ChatViewModel<DirectChatMetadata, DirectChat, ChatBundle>.ChatPage>
) : Flow<Pair<Boolean, String>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, String>>) {
        // Each collect starts a new collection of upstream, and nothing is read before then.
        upstream.collect(ChatSenderMapCollector(collector))
    }
}
