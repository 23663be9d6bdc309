/*
 * Declares storage for per-manager expand states of team chat sections: readers observe one
 * channel and manager's list as a flow, and writers save one state at a time.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState
import kotlinx.coroutines.flow.Flow

interface TeamChatSectionExpandStateRepository {
    fun observeExpandStates(
        channelId: String,
        managerId: String
    ): Flow<List<TeamChatSectionExpandState>>

    suspend fun saveExpandState(teamChatSectionExpandState: TeamChatSectionExpandState)
}
