/*
 * Collects the view model's logFoldedIdsState and passes each emitted value to TextForwarder.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction

class TextFlowCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper<ChatAction, *>,
) {
    suspend operator fun invoke() {
        viewModel.logFoldedIdsState.collect(TextForwarder(scope)::emit)
    }
}
