/*
 * Declares team chat section expand states as an n01.g_2 scoped to one channel and manager, along
 * with a suspend save of a single state.
 */
package repository

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState

interface TeamChatSectionExpandStateRepository {

    fun observeTeamChatSectionExpandStates(
        channelId: String,
        managerId: String
    ): n01.g_2<List<TeamChatSectionExpandState>>

    suspend fun saveTeamChatSectionExpandState(
        teamChatSectionExpandState: TeamChatSectionExpandState
    )
}
