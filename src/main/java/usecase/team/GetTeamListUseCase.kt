/*
 * Fetches the full list of teams for a channel in one suspending call.
 */
package usecase.team

import io.channel.desk.android.domain.model.Team
import repository.TeamRepository

class GetTeamListUseCase(
    private val teamRepository: TeamRepository
) {

    suspend operator fun invoke(channelId: String): List<Team> =
        teamRepository.getTeams(channelId, 500).teams
}
