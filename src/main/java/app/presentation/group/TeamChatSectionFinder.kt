/*
 * Picks the first section whose id equals the session's team chat section id, or null when none
 * matches; a null session matches by a null id.
 */
package app.presentation.group

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection

class TeamChatSectionFinder {
    suspend operator fun invoke(
        chatSession: ChatSession?,
        sections: List<TeamChatSection>
    ): TeamChatSection? {
        val sectionId = chatSession?.teamChatSectionId
        return sections.firstOrNull { it.id == sectionId }
    }
}
