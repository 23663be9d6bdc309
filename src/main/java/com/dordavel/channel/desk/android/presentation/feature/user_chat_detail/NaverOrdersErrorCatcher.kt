/*
 * Answers any failure by sending one PanelState.Error to the collector, and the throwable itself
 * is never read.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.PanelState
import kotlinx.coroutines.flow.FlowCollector

internal class NaverOrdersErrorCatcher {
    suspend fun catch(collector: FlowCollector<PanelState>, throwable: Throwable) {
        collector.emit(PanelState.Error)
    }
}
