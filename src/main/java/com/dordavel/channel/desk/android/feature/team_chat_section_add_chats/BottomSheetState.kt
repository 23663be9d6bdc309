/*
 * Lists the bottom sheets this screen can show; only chat creation exists.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

sealed interface BottomSheetState {
    data object CreateTeamChat : BottomSheetState
}
