/*
 * Wraps a ChatHistoryPanelState as a user chat panel; initial begins at Loading.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState

internal data class UserChatHistoriesPanel(
    val state: ChatHistoryPanelState
) : UserChatPanel {

    companion object {

        val initial = UserChatHistoriesPanel(ChatHistoryPanelState.Loading)

    }

}
