/*
 * Collects the view model's logFoldedIdsState and passes each emitted value to TextForwarder.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper

class TextFlowCollector(
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper,
) {
    suspend operator fun invoke() {
        viewModel.logFoldedIdsState.collect(TextForwarder(scope)::emit)
    }
}
