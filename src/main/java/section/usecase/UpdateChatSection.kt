/*
 * Sends a section's new title and icon, keyed by channel and section id, to the repository in one
 * suspending call.
 */
package section.usecase

import repository.TeamChatSectionRepository

class UpdateChatSection(private val chatSectionRepository: TeamChatSectionRepository) {
    suspend operator fun invoke(channelId: String, sectionId: String, title: String, icon: String) {
        chatSectionRepository.updateSection(channelId, sectionId, title, icon)
    }
}
