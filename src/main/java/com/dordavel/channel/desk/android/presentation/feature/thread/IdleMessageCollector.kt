/*
 * Unwraps loading states into lists of chat message items. Non-idle states, and idle states
 * without a snapshot, are dropped. Snapshot items of any other type are filtered out.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import chat.ChatSnapshot
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessageCollector<T>(private val downstream: FlowCollector<List<ChatMessageItem2>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws if an upstream value is not a LoadState.
        val state = value as LoadState
        val messageItems = ((state as? IdleState<*, *>)?.value as ChatSnapshot?)
            ?.items
            ?.filterIsInstance<ChatMessageItem2>()
        // An idle snapshot with no message items still emits an empty list; only a missing
        // snapshot emits nothing.
        if (messageItems != null) downstream.emit(messageItems)
    }
}
