/*
 * Returns a channel's call numbers ordered for one manager, using the teams that manager has
 * joined and the channel's meet settings.
 */
package app.callsetting

import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.CallNumbers
import io.channel.desk.android.domain.model.Teams
import repository.ChannelRepository
import repository.TeamRepository

class CallNumbersUseCase(
    private val channelRepository: ChannelRepository,
    private val teamRepository: TeamRepository,
) {
    suspend fun getCallNumbers2(channelId: String, managerId: String): List<CallNumber> {
        val teams = teamRepository.getTeams(channelId, 500).teams
        // Teams absent from the fetched response are never counted as joined.
        val joinedTeamIds = Teams(teams).getJoinedTeamIds(managerId)
        val callNumbers = channelRepository.getMeetSettings(channelId).callNumbers
        return CallNumbers(callNumbers).sortByPriority(managerId, joinedTeamIds)
    }
}
