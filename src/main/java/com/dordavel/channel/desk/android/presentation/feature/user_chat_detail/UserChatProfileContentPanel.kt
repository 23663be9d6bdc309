/*
 * User chat panel holding one state; withState returns a new panel with the given state, leaving
 * this one unchanged, and initial is Loading.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.panel.NaverOrdersState

data class UserChatProfileContentPanel(
    val state: NaverOrdersState
) : UserChatPanel {

    fun withState(state: NaverOrdersState): UserChatProfileContentPanel =
        UserChatProfileContentPanel(state)

    companion object {

        val initial = UserChatProfileContentPanel(NaverOrdersState.Loading)

    }

}
