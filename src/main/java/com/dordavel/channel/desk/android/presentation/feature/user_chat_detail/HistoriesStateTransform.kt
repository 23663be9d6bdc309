/*
 * Runs each user state from source through HistoriesStateCollector into the given collector,
 * suspending until source completes or fails.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import userstate.UserState

internal suspend fun historiesStateTransform(
    source: Flow<UserState>,
    viewModel: TorviLinViewModel,
    flowCollector: FlowCollector<ChatHistoryPanelState>,
) {
    source.collect(HistoriesStateCollector(flowCollector, viewModel))
}
