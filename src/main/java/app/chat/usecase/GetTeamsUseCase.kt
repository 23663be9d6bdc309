/*
 * Passes through the repository's stream of all teams in a channel, with no extra filtering or
 * deduplication.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow
import repository.TeamRepository

class GetTeamsUseCase(private val teamRepository: TeamRepository) {
    operator fun invoke(channelId: String): Flow<List<Team>> {
        return teamRepository.observeTeams(channelId)
    }
}
