/*
 * Backs the team repository with TeamDao, converting stored entities to Team on reads and Team to
 * entities on writes; one-shot reads suspend, while observe methods map each value the DAO's Flow
 * emits.
 */
package app.datasource.local

import app.data.dao.TeamDao
import app.entity.toTeam
import app.entity.toTeamEntity
import app.teamchat.repository.TeamRepository
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class LocalTeamDataSourceImpl(
    private val teamDao: TeamDao
) : TeamRepository {

    override suspend fun getTeams(channelId: String): List<Team> {
        return teamDao.getByChannel(channelId).map { it.toTeam() }
    }

    override suspend fun saveTeams(channelId: String, teams: List<Team>) {
        teamDao.replace(channelId, teams.map { it.toTeamEntity() })
    }

    override fun observeTeams(channelId: String): Flow<List<Team>> {
        return teamDao.observeByChannel(channelId)
            .map { entities -> entities.map { it.toTeam() } }
    }

    override suspend fun getTeam(teamId: String): Team? {
        // Returns null when the DAO finds no row for the id; this lookup, unlike the others, takes
        // no channel id.
        return teamDao.getById(teamId)?.toTeam()
    }

    override fun observeTeam(channelId: String, teamId: String): Flow<Team?> {
        return teamDao.observeTeamById(channelId, teamId)
            .map { it?.toTeam() }
    }

    /**
     * Unlike observeTeam, null emissions are dropped, so the Flow carries Team rather than Team?.
     */
    override fun observeTeamUpdates(channelId: String, teamId: String): Flow<Team> {
        return teamDao.observeTeam(channelId, teamId)
            .filterNotNull()
            .map { it.toTeam() }
    }

    override suspend fun saveTeam(team: Team) {
        teamDao.insert(team.toTeamEntity())
    }
}
