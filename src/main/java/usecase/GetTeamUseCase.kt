/*
 * Fetches one Team by a nullable id, delegating straight to the team repository.
 */
package usecase

import io.channel.desk.android.domain.model.Team
import repository.TeamRepository

class GetTeamUseCase(
    private val teamRepository: TeamRepository,
) {
    suspend fun getTeam(teamId: String): Team? {
        return teamRepository.fetchTeam(teamId)
    }
}
