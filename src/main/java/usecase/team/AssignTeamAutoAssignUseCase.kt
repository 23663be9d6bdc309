/*
 * Forwards a team's auto-assign option to the repository for the given channel and team.
 */
package usecase.team

import io.channel.desk.android.domain.enumerate.AutoAssignOption
import repository.TeamRepository

class AssignTeamAutoAssignUseCase(private val teamRepository: TeamRepository) {

    suspend operator fun invoke(
        channelId: String,
        teamId: String,
        autoAssignOption: AutoAssignOption,
    ) {
        // The function returns Unit, so any value from the repository call is discarded.
        teamRepository.setAutoAssignOption(channelId, teamId, autoAssignOption)
    }
}
