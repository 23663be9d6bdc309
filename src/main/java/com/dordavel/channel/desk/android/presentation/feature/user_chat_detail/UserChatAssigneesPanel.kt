/*
 * User chat panel holding a PanelState; its initial value starts in the Loading state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.panel.PanelState

internal data class UserChatAssigneesPanel(
    val state: PanelState
) : UserChatPanel {

    companion object {

        val initial = UserChatAssigneesPanel(PanelState.Loading)

    }

}
