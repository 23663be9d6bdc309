/*
 * Sends one PanelState.Loading to the given collector and returns, and it never emits anything
 * else.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.PanelState
import kotlinx.coroutines.flow.FlowCollector

internal class SentMessageHistoriesLoadingCollector {
    suspend fun collect(collector: FlowCollector<PanelState>) {
        collector.emit(PanelState.Loading)
    }
}
