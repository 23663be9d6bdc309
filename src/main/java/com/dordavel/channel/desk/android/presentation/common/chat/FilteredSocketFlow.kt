/*
 * Wraps a message flow so that each collector receives it through UpdateActionFilterCollector.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.event.MessageSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredSocketFlow(
    private val flow: Flow<MessageSocketData>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage
) : Flow<MessageSocketData> {
    override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
        // Each collect call wraps the caller's collector anew, so separate collections share no
        // filter state.
        flow.collect(UpdateActionFilterCollector(collector, chatPage))
    }
}
