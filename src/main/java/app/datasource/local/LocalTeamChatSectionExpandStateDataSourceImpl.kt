/*
 * Stores and observes per-manager expand states of team chat sections through a DAO, converting
 * between entity and domain models in both directions.
 */
package app.datasource.local

import app.data.dao.TeamChatSectionExpandStateDao
import app.entity.toTeamChatSectionExpandState
import app.entity.toTeamChatSectionExpandStateEntity
import app.teamchat.repository.TeamChatSectionExpandStateRepository
import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalTeamChatSectionExpandStateDataSourceImpl(
    private val teamChatSectionExpandStateDao: TeamChatSectionExpandStateDao,
) : TeamChatSectionExpandStateRepository {
    override fun observeExpandStates(
        channelId: String,
        managerId: String,
    ): Flow<List<TeamChatSectionExpandState>> {
        // Each list the DAO emits for the channel and manager pair is mapped element by element,
        // so an empty list stays empty and order is kept.
        return teamChatSectionExpandStateDao.observeExpandStates(channelId, managerId).map { entities ->
            entities.map { it.toTeamChatSectionExpandState() }
        }
    }

    override suspend fun saveExpandState(
        teamChatSectionExpandState: TeamChatSectionExpandState,
    ) {
        // The domain state is converted to its entity form before it is passed to the DAO update
        // call.
        teamChatSectionExpandStateDao.update(teamChatSectionExpandState.toTeamChatSectionExpandStateEntity())
    }
}
