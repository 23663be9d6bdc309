/*
 * Observes the same per-chat message events as ChatEventFlowCollector but sends no actions. Only
 * MessageSent is handled, by passing its local item and message to the view model's
 * handleMessageEvent.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import kotlinx.coroutines.flow.FlowCollector
import repository.ChatAction2 as ChatEvent

internal class ChatEventSinkCollector(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage
) {
    suspend operator fun invoke() {
        chatViewModel.chatDelegate
            .getSenderEventFlow(chatPage.metadata.chatKey())
            .collect(ChatEventEmitter(chatViewModel))
    }

    private class ChatEventEmitter(
        private val chatViewModel: ChatViewModel<*, *, *>
    ) : FlowCollector<ChatEvent> {
        override suspend fun emit(value: ChatEvent) {
            when (value) {
                is ChatEvent.MessageSent -> {
                    chatViewModel.handleMessageEvent(value.item, value.message)
                }
                else -> Unit
            }
        }
    }
}
