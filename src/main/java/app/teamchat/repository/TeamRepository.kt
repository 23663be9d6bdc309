/*
 * Declares team storage per channel: teams can be read once or observed as flows, replaced
 * wholesale for a channel given its list, or read and updated one at a time.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow

interface TeamRepository {
    suspend fun getTeams(channelId: String): List<Team>

    suspend fun saveTeams(channelId: String, teams: List<Team>)

    fun observeTeams(channelId: String): Flow<List<Team>>

    suspend fun getTeam(teamId: String): Team?

    fun observeTeam(channelId: String, teamId: String): Flow<Team?>

    fun observeTeamUpdates(channelId: String, teamId: String): Flow<Team?>

    suspend fun saveTeam(team: Team)
}
