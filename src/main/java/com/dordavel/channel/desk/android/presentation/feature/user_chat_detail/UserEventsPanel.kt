/*
 * User chat panel holding an EventsState; initial starts in the Loading state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.userinfo.EventsState

data class UserEventsPanel(
    val state: EventsState
) : UserChatPanel {

    companion object {

        val initial = UserEventsPanel(EventsState.Loading)

    }

}
