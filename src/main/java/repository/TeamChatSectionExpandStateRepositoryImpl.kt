/*
 * Forwards team chat section expand states to the local data source. They are observed as a flow
 * keyed by both channel and manager and saved one state at a time. The class holds nothing of its
 * own, so all storage rules belong to the data source.
 */
package repository

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.TeamChatSectionExpandStateRepository as LocalTeamChatSectionExpandStateDataSource

class TeamChatSectionExpandStateRepositoryImpl(localTeamChatSectionExpandStateDataSource: LocalTeamChatSectionExpandStateDataSource) :
    TeamChatSectionExpandStateRepository {
    private val localDataSource = localTeamChatSectionExpandStateDataSource

    override fun observeTeamChatSectionExpandStates(
        channelId: String,
        managerId: String
    ): Flow<List<TeamChatSectionExpandState>> {
        return localDataSource.observeExpandStates(
            channelId = channelId,
            managerId = managerId
        )
    }

    override suspend fun saveTeamChatSectionExpandState(teamChatSectionExpandState: TeamChatSectionExpandState) {
        localDataSource.saveExpandState(teamChatSectionExpandState)
    }
}
