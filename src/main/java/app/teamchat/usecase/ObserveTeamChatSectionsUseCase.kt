/*
 * Returns the repository's Flow of one manager's team chat sections in a channel unchanged, so
 * when and how often it emits is up to the repository.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow
import repository.TeamChatSectionRepository

class ObserveTeamChatSectionsUseCase internal constructor(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {
    operator fun invoke(
        channelId: String,
        managerId: String
    ): Flow<List<TeamChatSection>> {
        return teamChatSectionRepository.observeSections(channelId, managerId)
    }
}
