/*
 * Emits the loading panel state into the collector that this operator is invoked on as its
 * receiver.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import kotlinx.coroutines.flow.FlowCollector
import app.chat.panel.PanelState

class LoadingStateEmitter {
    public suspend operator fun FlowCollector<PanelState>.invoke() {
        emit(value = PanelState.LoadingState)
    }
}
