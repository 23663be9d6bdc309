/*
 * Collects the view model's next-page flow through dropLatest into a ThreadStateCollector, so each
 * value reaching it may load one page; invokeSuspend stays suspended while that collection runs.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.extensions.dropLatest
import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype

internal class ThreadStateSuspendLambda(
    private val viewModel: ThreadsViewModel,
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>,
    private val metadata: ThreadsMetadata
) {
    suspend fun invokeSuspend() {
        viewModel.getNextMessagesFlow().dropLatest().collect(
            ThreadStateCollector(producer, viewModel, metadata)
        )
    }
}
