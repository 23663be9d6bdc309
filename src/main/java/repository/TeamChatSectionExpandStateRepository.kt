/*
 * Declares team chat section expand states as an Flow scoped to one channel and manager, along
 * with a suspend save of a single state.
 */
package repository

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState
import kotlinx.coroutines.flow.Flow

interface TeamChatSectionExpandStateRepository {

    fun observeTeamChatSectionExpandStates(
        channelId: String,
        managerId: String
    ): Flow<List<TeamChatSectionExpandState>>

    suspend fun saveTeamChatSectionExpandState(
        teamChatSectionExpandState: TeamChatSectionExpandState
    )
}
