/*
 * Fetches one team by channel id and team id in a single suspending call.
 */
package usecase.team

import io.channel.desk.android.domain.model.Team
import repository.TeamRepository

class GetTeamUseCase(
    private val teamRepository: TeamRepository
) {

    suspend operator fun invoke(channelId: String, teamId: String): Team =
        teamRepository.getTeam(channelId, teamId)
}
