/*
 * Follows the view model's chat state, skipping null values, and forwards each remaining chat to
 * ChatForwarder as an update.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction
import kotlinx.coroutines.flow.filterNotNull

class ChatFlowCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
) {
    suspend operator fun invoke() {
        viewModel.chatState.filterNotNull().collect(ChatForwarder(scope)::emit)
    }
}
