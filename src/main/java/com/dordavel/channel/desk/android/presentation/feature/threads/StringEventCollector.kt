/*
 * Turns each string from a flow into a HandleReadThread action, with the string as its payload,
 * and sends it to the producer.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsScreenStatePrototype
import kotlinx.coroutines.flow.FlowCollector

internal class StringEventCollector(
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        producer.send(ChatAction2.HandleReadThread(rootMessageId = value))
    }
}
