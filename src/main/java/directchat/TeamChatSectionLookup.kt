/*
 * Finds the team chat section that holds the direct-chat session for the stored chat ID, or null.
 */
package directchat

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection

class TeamChatSectionLookup(private val chatId: String) {
    suspend operator fun invoke(
        sessions: List<ChatSession>,
        sections: List<TeamChatSection>
    ): TeamChatSection? {
        val session = sessions.firstOrNull {
            it.chatId == chatId && it.chatType == ChatType.DirectChat
        }
        // With no matching session, sectionId is null and is compared as it is; if several
        // sections share an id, the first wins.
        val sectionId = session?.teamChatSectionId
        return sections.firstOrNull { it.id == sectionId }
    }
}
