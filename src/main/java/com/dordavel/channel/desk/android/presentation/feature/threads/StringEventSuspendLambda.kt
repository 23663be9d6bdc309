/*
 * Feeds the view model's read-root-message flow into a StringEventCollector, so each emitted
 * string becomes a read-thread action; invokeSuspend returns only when that flow completes.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsScreenStatePrototype

internal class StringEventSuspendLambda(
    private val viewModel: ThreadsViewModel,
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
    suspend fun invokeSuspend() {
        viewModel.getReadRootMessageFlow().collect(
            StringEventCollector(producer)
        )
    }
}
