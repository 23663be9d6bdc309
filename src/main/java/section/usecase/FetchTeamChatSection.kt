/*
 * Wraps the repository's section lookup as a suspending callable, passing its nullable result
 * straight through to the caller.
 */
package section.usecase

import io.channel.desk.android.domain.model.TeamChatSection
import repository.TeamChatSectionRepository

class FetchTeamChatSection(private val teamChatSectionRepository: TeamChatSectionRepository) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        sectionId: String
    ): TeamChatSection? =
        teamChatSectionRepository.getSection(channelId, managerId, sectionId)
}
