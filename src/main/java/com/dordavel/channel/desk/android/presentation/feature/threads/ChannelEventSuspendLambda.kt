/*
 * Collects the session-update use case's flow into a ChannelEventCollector, so every update
 * reaches the producer as an action; invokeSuspend returns only when that flow completes.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsScreenStatePrototype

internal class ChannelEventSuspendLambda(
    private val viewModel: ThreadsViewModel,
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
    suspend fun invokeSuspend() {
        viewModel.threadSessionUpdateUseCase.flow().collect(
            ChannelEventCollector(producer)
        )
    }
}
