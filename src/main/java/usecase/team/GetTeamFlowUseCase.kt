/*
 * Exposes the repository's stream of one team's details, selected by channel id and team id.
 */
package usecase.team

import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow
import repository.TeamRepository

class GetTeamFlowUseCase(
    private val teamRepository: TeamRepository
) {

    operator fun invoke(channelId: String, teamId: String): Flow<Team> =
        teamRepository.observeTeamDetail(channelId, teamId)
}
