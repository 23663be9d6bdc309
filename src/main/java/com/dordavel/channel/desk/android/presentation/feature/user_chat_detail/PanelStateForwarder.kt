/*
 * Forwards each Loaded history state unchanged into a collector of any ChatHistoryPanelState, so
 * the combined loaded flow can feed it.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.FlowCollector

internal class PanelStateForwarder(
    private val emitState: FlowCollector<ChatHistoryPanelState>
) : FlowCollector<ChatHistoryPanelState.Loaded> {

    override suspend fun emit(value: ChatHistoryPanelState.Loaded) {
        emitState.emit(value)
    }

}
