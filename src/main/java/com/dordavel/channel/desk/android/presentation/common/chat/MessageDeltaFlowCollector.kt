/*
 * Collects the repository's delta flow and sends each MessageDelta unchanged as an
 * AddAlfThreadDelta chat action through the producer scope.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper
import kotlinx.coroutines.flow.FlowCollector
import com.dordavel.channel.desk.android.model.api.MessageDelta

internal class MessageDeltaFlowCollector(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
) {
    suspend operator fun invoke() {
        // The flow comes from deltas() with no chat ID, so no per-page filtering happens here.
        chatViewModel.chatDelegate.getHandleMessageDeltaSocketUseCase.observeMessageDeltas().collect(MessageDeltaCollector(producerScope))
    }

    private class MessageDeltaCollector(
        private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
    ) : FlowCollector<MessageDelta> {
        override suspend fun emit(value: MessageDelta) {
            producerScope.send(ChatAction.AddAlfThreadDelta(value))
        }
    }
}
