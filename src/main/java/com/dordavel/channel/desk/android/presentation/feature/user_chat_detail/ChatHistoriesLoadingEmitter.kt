/*
 * Lets a chat history flow signal loading by emitting ChatHistoryPanelState.Loading to its
 * collector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ChatHistoryPanelState>.emitLoading() {
    emit(ChatHistoryPanelState.Loading)
}
