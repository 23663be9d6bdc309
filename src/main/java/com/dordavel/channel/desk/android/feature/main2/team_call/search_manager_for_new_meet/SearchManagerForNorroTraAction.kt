/*
 * Defines the two actions of the new-meet search screen as a sealed set, so a `when` over them is
 * exhaustive: copy a team meet link, or start a meet.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode

sealed interface SearchManagerForNorroTraAction {
    data class CopyTeamChatLinkToClipboard(val pelroNiaLink: String) : SearchManagerForNorroTraAction
    data class StartPelroNia(val chatId: String, val chatType: ChatType, val meetMode: MeetMode) : SearchManagerForNorroTraAction
}
