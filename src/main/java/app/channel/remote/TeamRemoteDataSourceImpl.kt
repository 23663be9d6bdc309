/*
 * Reads and changes a channel's teams through the desk API. Every change goes through the same
 * updateTeam call, and the request body's subtype chooses what is changed.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.request_body.UpdateTeamRequestBody
import com.dordavel.channel.desk.android.model.response.TeamResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.AutoAssignOption

class TeamRemoteDataSourceImpl(
  private val channelApi: DeskApi,
) : TeamDataSource {

  override suspend fun getTeam(channelId: String, teamId: String): TeamResponse {
    return this.channelApi.getTeam(channelId, teamId)
  }

  override suspend fun updateTeamAutoAssignOption(
    channelId: String,
    teamId: String,
    autoAssignOption: AutoAssignOption,
  ): TeamResponse {
    // The auto-assign option is sent by the value serialNameOrNull gives for it.
    val body = UpdateTeamRequestBody.AutoAssign(autoAssignOption.serialNameOrNull())
    return this.channelApi.updateTeam(channelId, teamId, body)
  }

  override suspend fun getTeamByOperation(
    channelId: String,
    teamId: String,
    channelOperationId: String
  ): TeamResponse {
    // Posts a ChannelOperation update body rather than a plain read, and returns the team from
    // that update's response.
    return this.channelApi.updateTeam(
      channelId, teamId,
      UpdateTeamRequestBody.ChannelOperation(channelOperationId)
    )
  }

  override suspend fun getTeams(channelId: String, limit: Int): TeamsResponse {
    return this.channelApi.getTeams(channelId, limit)
  }
}
