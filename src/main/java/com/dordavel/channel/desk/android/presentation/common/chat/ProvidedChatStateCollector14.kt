/*
 * Turns each ID emitted by the view model's unread-message subject into an UnshelveLog chat action
 * sent through the producer scope, one action per emission.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

private class ProvidedChatStateCollector14(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, *>
) {
    suspend operator fun invoke() {
        chatViewModel.unreadMessageIdSubject.collect {
            producerScope.send(ChatAction.UnshelveLog(it))
        }
    }
}
