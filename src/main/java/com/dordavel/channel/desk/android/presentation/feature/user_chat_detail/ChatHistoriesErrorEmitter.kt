/*
 * Emits ChatHistoryPanelState.Error, which carries no data, so every failure maps to the same
 * panel state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ChatHistoryPanelState>.emitError(throwable: Throwable) {
    emit(ChatHistoryPanelState.Error)
}
