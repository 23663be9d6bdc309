/*
 * Holds a PanelState for the sent message histories panel; initial starts in PanelLoading.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.PanelState

data class SentMessageHistoriesPanel(
    val state: PanelState
) : UserChatPanel {

    companion object {

        val initial = SentMessageHistoriesPanel(PanelState.Loading)

    }

}
