/*
 * Follows the view model's chat state, skipping null values, and forwards each remaining chat to
 * ChatForwarder as an update.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import kotlinx.coroutines.flow.filterNotNull

class ChatFlowCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper,
) {
    suspend operator fun invoke() {
        viewModel.chatState.filterNotNull().collect(ChatForwarder(scope)::emit)
    }
}
