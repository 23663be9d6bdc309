/*
 * Declares team access for a channel. Reads return domain Team models or the raw TeamResponse and
 * TeamsResponse, and writes set an auto-assign option or assign an operation to a team. Flows let
 * callers observe one team, its detail or the whole list.
 */
package repository

import com.dordavel.channel.desk.android.model.response.TeamResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow

interface TeamRepository {
    suspend fun getTeam(channelId: String, teamId: String): Team
    suspend fun setAutoAssignOption(channelId: String, teamId: String, autoAssignOption: AutoAssignOption)
    suspend fun listTeams(channelId: String): List<Team>
    suspend fun assignTeamOperation(channelId: String, teamId: String, channelOperationId: String)
    fun observeTeams(channelId: String): Flow<List<Team>>
    /**
     * This is the only member without a channelId, so the team id alone identifies the team here.
     */
    suspend fun fetchTeam(teamId: String): Team
    fun observeTeam(channelId: String, teamId: String): Flow<Team>
    fun observeTeamDetail(channelId: String, teamId: String): Flow<Team>
    suspend fun getTeamResponse(channelId: String, teamId: String): TeamResponse
    suspend fun getTeams(channelId: String, limit: Int): TeamsResponse
}
