/*
 * Passes a chat downstream only when its manager list has exactly one entry; chats with none or
 * several are dropped.
 */
package directchat

import io.channel.desk.android.domain.model.DirectChat

class SingleManagerDirectChatCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<DirectChat>) :
    kotlinx.coroutines.flow.FlowCollector<DirectChat> {
    override suspend fun emit(chat: DirectChat) {
        if (chat.managerIds.size == 1) collector.emit(chat)
    }
}
