/*
 * Serves as the downstream half of ChatIdFlow: it receives each chat page and emits that page's
 * chat id, and duplicate ids from successive pages pass through unchanged.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector

class ChatIdFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage> {
    override suspend fun emit(value: ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage) {
        collector.emit(value.chatBundle.chat.chatId)
    }
}
