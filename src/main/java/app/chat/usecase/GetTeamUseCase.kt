/*
 * Exposes the repository's observable stream for one team of a channel, without filtering or
 * duplicate suppression.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow
import repository.TeamRepository

class GetTeamUseCase(private val teamRepository: TeamRepository) {
    operator fun invoke(channelId: String, teamId: String): Flow<Team> {
        return teamRepository.observeTeam(channelId, teamId)
    }
}
