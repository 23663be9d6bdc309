/*
 * Reacts to socket message events by finding the matching message among the page's current items.
 * When both its edit time and its blocks differ from what is shown, it requests new translations
 * and refreshes that message through the view model. Events for messages that are not in the list
 * are ignored.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.event.MessageSocketData
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import log.content.ChatMessageItem as ChatMessageItem2
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction

internal class ChatStateMessageCollector(
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage
) : FlowCollector<MessageSocketData> {
    override suspend fun emit(value: MessageSocketData) {
        val message = value.message
        // The state is read again on every event, so the comparison uses the items as they are
        // now.
        val currentItems = producerScope.produceResult().messageItems
        val currentMessageItem = currentItems
            .filterIsInstance<ChatMessageItem2>()
            .find { it.messageId == message.id }

        if (currentMessageItem != null) {
            // If both edit times are null, the message counts as unedited and nothing is
            // refreshed.
            val isEdited = message.editedAt != currentMessageItem.editedAt

            // Blocks are compared only once the edit time has changed
            if (isEdited && message.blocks != (currentMessageItem.irNode?.let { it.getBlocks() })) {
                chatViewModel.invalidateTranslationCacheUseCase.requestTranslations(listOf(message.id))
                chatViewModel.updateMessage(message)
            }
        }
    }
}
