/*
 * Exposes a flow of chat message lists built from a flow of loading states. Each collect starts a
 * fresh upstream collection wrapped in a new IdleMessageCollector, so collectors share nothing.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessageFlow constructor(private val upstream: Flow<LoadState>) :
    Flow<List<ChatMessageItem2>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessageItem2>>) {
        upstream.collect(IdleMessageCollector(collector))
    }
}
