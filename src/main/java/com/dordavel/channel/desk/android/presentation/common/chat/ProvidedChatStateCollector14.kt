/*
 * Turns each ID emitted by the view model's fold-log requests into a FoldLog chat action
 * sent through the producer scope, one action per emission.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

internal class ProvidedChatStateCollector14(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, *>
) {
    suspend operator fun invoke() {
        chatViewModel.foldLogIds.collect {
            producerScope.send(ChatAction.FoldLog(it))
        }
    }
}
