/*
 * Exposes a channel's teams as a Flow from the team repository, with no transformation.
 */
package usecase

import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.Flow
import repository.TeamRepository

class GetChannelTeamsUseCase(
    private val teamRepository: TeamRepository,
) {
    fun getChannelTeams(channelId: String): Flow<List<Team>> {
        return teamRepository.observeTeams(channelId)
    }
}
