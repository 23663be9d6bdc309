/*
 * Reacts to sent messages by generating invite items against the current manager ids and queuing
 * them as an AddInviteItems action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import repository.ChatAction2 as ChatEvent
import app.extensions.ProducerScopeWrapper
import app.extensions.takeIfNotEmpty

class ManagerMessageCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
) {
    suspend fun emit(msg: ChatEvent) {
        if (msg !is ChatEvent.MessageSent) {
            return
        }
        // With no chat state the manager list is empty, and an empty result sends nothing.
        viewModel.chatDelegate.getGenerateInvitationItemUseCase
            .invoke(msg.message, viewModel.chatState.value?.managerIds ?: emptyList())
            .takeIfNotEmpty()
            ?.let { scope.send(ChatAction.AddInviteItems(it)) }
    }
}
