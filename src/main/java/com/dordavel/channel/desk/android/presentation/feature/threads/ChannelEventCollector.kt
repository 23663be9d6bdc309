/*
 * Maps each thread session update result to one HandleThreadSessionUpdate action and sends it to
 * the producer.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsScreenStatePrototype
import app.thread5.ThreadSessionUpdateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelEventCollector(
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
): FlowCollector<ThreadSessionUpdateResult> {
    override suspend fun emit(value: ThreadSessionUpdateResult) {
        // isJoined is passed on as sessionActive, while threadId and threadSession go through
        // unchanged.
        producer.send(ChatAction2.HandleThreadSessionUpdate(
            threadId = value.threadId,
            isJoined = value.isJoined,
            threadSession = value.threadSession
        ))
    }
}
