/*
 * Exposes section deletion as a suspending callable that forwards channel and section ids to the
 * repository.
 */
package section.usecase

import repository.TeamChatSectionRepository

class DeleteChatSection(private val chatSectionRepository: TeamChatSectionRepository) {
    suspend operator fun invoke(channelId: String, sectionId: String) {
        chatSectionRepository.deleteSection(channelId, sectionId)
    }
}
