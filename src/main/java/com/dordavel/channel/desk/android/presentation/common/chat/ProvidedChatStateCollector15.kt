/*
 * Forwards every ID emitted by the view model's unfold-log subject as an UnfoldLog chat action
 * through the producer scope, in emission order.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

internal class ProvidedChatStateCollector15(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, *>
) {
    suspend operator fun invoke() {
        chatViewModel.unfoldLogIds.collect {
            producerScope.send(ChatAction.UnfoldLog(it))
        }
    }
}
