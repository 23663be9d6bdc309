/*
 * User chat panel holding an AssigneesState; its initial value starts in the Loading state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import panel.AssigneesState

internal data class UserChatAssigneesPanel(
    val state: AssigneesState
) : UserChatPanel {

    companion object {

        val initial = UserChatAssigneesPanel(AssigneesState.Loading)

    }

}
