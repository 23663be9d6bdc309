/*
 * Streams a manager's saved section expand states in a channel, wrapping each emitted list in a
 * bundle that answers lookups by section id.
 */
package app.teamchat.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.TeamChatSectionExpandStateRepository

class GetTeamChatSectionExpandStatesUseCase internal constructor(
    private val teamChatSectionExpandStateRepository: TeamChatSectionExpandStateRepository
) {

    operator fun invoke(
        channelId: String,
        managerId: String
    ): Flow<TeamChatSectionExpandStateBundle> {
        return teamChatSectionExpandStateRepository.observeTeamChatSectionExpandStates(
            channelId = channelId,
            managerId = managerId
        ).map { teamChatSectionExpandStates ->
            TeamChatSectionExpandStateBundle(expandStates = teamChatSectionExpandStates)
        }
    }
}
