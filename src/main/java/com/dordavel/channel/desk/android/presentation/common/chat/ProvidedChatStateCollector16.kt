/*
 * Wraps each ID from the view model's invitation-rejected subject in a single-element list and
 * sends it as an AddInviteItems chat action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

internal class ProvidedChatStateCollector16(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, *>
) {
    suspend operator fun invoke() {
        chatViewModel.invitationRejectedIdSubject.collect {
            producerScope.send(ChatAction.AddInviteItems(listOf(it)))
        }
    }
}
