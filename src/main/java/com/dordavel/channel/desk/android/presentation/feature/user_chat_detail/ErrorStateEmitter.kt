/*
 * Emits the error panel state for every failure; the cause does not change what is emitted.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import kotlinx.coroutines.flow.FlowCollector
import app.chat.panel.PanelState

class ErrorStateEmitter {
    public suspend operator fun FlowCollector<PanelState>.invoke(cause: Throwable) {
        emit(value = PanelState.ErrorState)
    }
}
