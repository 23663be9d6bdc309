/*
 * Forwards an event to the wrapped collector only when both checks below hold.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import kotlinx.coroutines.flow.FlowCollector

// Passes on only update events for messages of this page's chat
internal class UpdateActionFilterCollector(
    private val collector: FlowCollector<MessageSocketData>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage
) : FlowCollector<MessageSocketData> {
    override suspend fun emit(value: MessageSocketData) {
        // Events with any other action, or for another chat, are dropped without notice and never
        // reach the downstream collector.
        if (value.action == MessageAction.Update && value.message.chatId == chatPage.metadata.chatId) {
            collector.emit(value)
        }
    }
}
