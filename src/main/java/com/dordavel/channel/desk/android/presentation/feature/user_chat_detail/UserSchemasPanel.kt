/*
 * User chat panel holding a UserInfoState; withState builds a fresh panel with the new state, and
 * initial is Loading.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.userinfo.UserInfoState

internal data class UserSchemasPanel(
    val state: UserInfoState
) : UserChatPanel {

    fun withState(state: UserInfoState) =
        UserSchemasPanel(state)

    companion object {

        val initial = UserSchemasPanel(UserInfoState.Loading)

    }

}
