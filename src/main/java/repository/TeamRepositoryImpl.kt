/*
 * Combines a remote team source with a local cache: the observe and getCached calls read only the
 * local store, while getTeams, getTeamResponse, getTeam and the two update calls fetch or change
 * data remotely and then write the returned team or teams into the local store. Observers of the
 * local flows see remote results only after that save step finishes. A remote call that throws
 * does so before anything is saved.
 */
package repository

import com.dordavel.channel.desk.android.model.response.TeamResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import app.teamchat.repository.TeamRepository as TeamLocalRepository
import app.channel.remote.TeamDataSource

internal class TeamRepositoryImpl(
    private val remoteTeamDatasource: TeamDataSource,
    private val localTeamDataSource: TeamLocalRepository
) : TeamRepository {

    override fun observeTeams(channelId: String) = localTeamDataSource.observeTeams(channelId)

    override fun observeTeam(channelId: String, teamId: String) =
        localTeamDataSource.observeTeam(channelId, teamId).filterNotNull()

    override fun observeTeamDetail(channelId: String, teamId: String) =
        localTeamDataSource.observeTeamUpdates(channelId, teamId).filterNotNull()

    override suspend fun listTeams(channelId: String) = localTeamDataSource.getTeams(channelId)

    override suspend fun fetchTeam(teamId: String): Team =
        localTeamDataSource.getTeam(teamId)!!

    override suspend fun getTeams(channelId: String, limit: Int): TeamsResponse {
        // also saves the teams under channelId and hands back the same response object, so callers
        // still get paging fields along with the cached teams.
        return remoteTeamDatasource.getTeams(channelId, limit)
            .also { localTeamDataSource.saveTeams(channelId, it.teams) }
    }

    override suspend fun getTeamResponse(channelId: String, teamId: String): TeamResponse {
        return remoteTeamDatasource.getTeam(channelId, teamId)
            .also { localTeamDataSource.saveTeam(it.team) }
    }

    /**
     * Runs the fetch and save on the IO dispatcher and returns only the team, where
     * getTeamResponse returns the whole response.
     */
    override suspend fun getTeam(channelId: String, teamId: String): Team = withContext(Dispatchers.IO) {
        val team = remoteTeamDatasource.getTeam(channelId, teamId).team
        localTeamDataSource.saveTeam(team)
        team
    }

    override suspend fun assignTeamOperation(
        channelId: String,
        teamId: String,
        channelOperationId: String
    ) {
        // The team the server returns is what gets cached, not the inputs, so the local copy
        // matches the server after the update.
        val response = remoteTeamDatasource.getTeamByOperation(channelId, teamId, channelOperationId)
        localTeamDataSource.saveTeam(response.team)
    }

    override suspend fun setAutoAssignOption(
        channelId: String,
        teamId: String,
        autoAssignOption: AutoAssignOption
    ) {
        val response = remoteTeamDatasource.updateTeamAutoAssignOption(channelId, teamId, autoAssignOption)
        localTeamDataSource.saveTeam(response.team)
    }

}
