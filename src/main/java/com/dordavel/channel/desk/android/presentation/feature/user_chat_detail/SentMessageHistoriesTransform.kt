/*
 * Collects the UserState flow through a SentMessageHistoriesEmitter, which turns each value into a
 * PanelState for the collector, and collect returns only once the source flow completes.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.PanelState
import user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SentMessageHistoriesTransform(
    private val flow: Flow<UserState>,
    private val viewModel: TorviLinViewModel,
) {
    suspend fun collect(collector: FlowCollector<PanelState>) {
        flow.collect(SentMessageHistoriesEmitter(collector, viewModel))
    }
}
