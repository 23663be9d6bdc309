/*
 * Declares the team operations behind a channel: listing teams up to a limit, fetching one team,
 * and updating a team. Every call returns a response wrapper rather than a bare team.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.TeamResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import io.channel.desk.android.domain.enumerate.AutoAssignOption

interface TeamDataSource {
    suspend fun getTeams(
        channelId: String,
        limit: Int,
    ): TeamsResponse

    suspend fun getTeam(
        channelId: String,
        teamId: String,
    ): TeamResponse

    /**
     * Same lookup as getTeam, but it also takes a channelOperationId.
     */
    suspend fun getTeamByOperation(
        channelId: String,
        teamId: String,
        channelOperationId: String,
    ): TeamResponse

    /**
     * Sets a team's AutoAssignOption and returns the result as a TeamResponse.
     */
    suspend fun updateTeamAutoAssignOption(
        channelId: String,
        teamId: String,
        autoAssignOption: AutoAssignOption,
    ): TeamResponse
}
