/*
 * Follows the repository's message-event stream for one chat page's chat and turns each event into
 * chat actions or view-model calls. invoke starts the collection with a ChatEventCollector. That
 * collector reads the producer scope's current result to decide whether a sent message belongs in
 * local state. It then sends sending-item actions back through the same scope.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper
import kotlinx.coroutines.flow.FlowCollector
import app.message.MessageBundle
import log.content.MessageLogContent
import repository.ChatAction2 as ChatEvent

internal class ChatEventFlowCollector(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage,
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
) {
    suspend operator fun invoke() {
        chatViewModel.chatDelegate
            .getSenderEventFlow(chatPage.metadata.chatKey())
            .collect(ChatEventCollector(producerScope, chatViewModel))
    }

    private class ChatEventCollector(
        private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
        private val chatViewModel: ChatViewModel<*, *, *>
    ) : FlowCollector<ChatEvent> {
        override suspend fun emit(value: ChatEvent) {
            when (value) {
                // Clear and UserBlocked events are dropped here without sending any action.
                ChatEvent.Clear, ChatEvent.UserBlocked -> return
                is ChatEvent.EditMessageFailed,
                is ChatEvent.EditMessageSent,
                is ChatEvent.EditMessageStarted -> chatViewModel.handleChatEvent(value)
                is ChatEvent.MessageSent -> {
                    val messageLogs = producerScope.produceResult().messageItems
                    val nextPage = producerScope.produceResult().next
                    val message = value.message

                    val messageLogId = (messageLogs.lastOrNull() as MessageLogContent<*>?)?.messageId

                    // Only the latest page is kept in sync locally
                    if (nextPage == null) {
                        val bundle = MessageBundle(message, value.item.key, null, null)
                        // await suspends until the message has been added, so the
                        // DeleteSendingItem below is sent only after that.
                        chatViewModel.addMessage(bundle).await()
                    }

                    // The sending item is removed whether or not the message was added locally
                    // above.
                    producerScope.send(ChatAction.DeleteSendingItems(value.item))
                }
                is ChatEvent.SendingItemDelete -> {
                    producerScope.send(ChatAction.DeleteSendingItems(value.item))
                }
                is ChatEvent.SendingItemUpsert -> {
                    producerScope.send(ChatAction.AddSendingItems(value.item))
                }
            }
        }
    }
}
