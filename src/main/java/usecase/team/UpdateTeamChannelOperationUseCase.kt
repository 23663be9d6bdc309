/*
 * Assigns one of the channel's operations (operating hours) to a team.
 */
package usecase.team

import repository.TeamRepository

class UpdateTeamChannelOperationUseCase(private val teamRepository: TeamRepository) {

    suspend operator fun invoke(
        channelId: String,
        teamId: String,
        channelOperationId: String,
    ) {
        teamRepository.assignTeamOperation(channelId, teamId, channelOperationId)
    }
}
