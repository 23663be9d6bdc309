/*
 * Loads one more page of threads for each signal it receives. It reads the producer's current
 * state for a cursor, requests threads with that cursor, then sends the result to the producer as
 * prototype items and to the view model as messages, chats and a session update.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.extensions.ProducerScopeWrapper
import app.channel.action.ChatAction2
import app.keys.MessageNeighbor
import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype
import app.thread.toPrototypeItems
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LongParameterList", "LongMethod", "CognitiveComplexMethod")
internal class ThreadStateCollector(
    private val producer: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>,
    private val viewModel: ThreadsViewModel,
    private val metadata: ThreadsMetadata
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val state = producer.produceResult()
        // Returns without fetching when canFetchNext is false or next is null.
        val next = state.run { if (canFetchNext) next else null } ?: return
        
        try {
            producer.send(ChatAction2.DisableFetch)
            val orderNext = viewModel.threadsRequestUseCase.getThreads(
                channelId = metadata.channelId,
                myId = metadata.myManagerId,
                next = next
            )
            
            val prototypeItems = orderNext.toPrototypeItems()
            producer.send(ChatAction2.AddPrototype(prototypeItems))
            
            val messages = viewModel.processMessageBatch(orderNext.buildState())
            // Both join() calls wait, so the messages are stored before the chats are added and
            // before the session update runs.
            viewModel.addMessages(
                messages = messages,
                at = MessageNeighbor.Next(orderNext.next)
            ).join()
            
            viewModel.addChats(orderNext.chats).join()
            
            viewModel.applySessionUpdate(orderNext, metadata.channelId)
            
            producer.send(ChatAction2.EnableFetch(orderNext.next))
        }
        catch (e: kotlinx.coroutines.CancellationException) { throw e }
        catch (e: Throwable) { producer.send(ChatAction2.EnableFetch(next)) }
    }
}
