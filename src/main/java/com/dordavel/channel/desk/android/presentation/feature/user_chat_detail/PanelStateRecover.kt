/*
 * Emits the Error panel state; the history collector uses it as its catch handler when loading
 * fails.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun panelStateRecover(flowCollector: FlowCollector<ChatHistoryPanelState>) {
    flowCollector.emit(ChatHistoryPanelState.Error)
}
