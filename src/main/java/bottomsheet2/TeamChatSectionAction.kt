/*
 * Lists the actions a team chat section screen can dispatch, each case carrying the data its
 * handler needs.
 */
package bottomsheet2

import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.TeamChatSection
import app.teamchat.model.TeamChatModel

/**
 * It is sealed, so a when over these three cases must cover all of them.
 */
sealed interface TeamChatSectionAction {
    data class SectionPlus(
        val teamChatSection: TeamChatSection,
        val hasBulkTransferableTeamChat: Boolean,
    ) : TeamChatSectionAction

    data class SectionManagement(
        val teamChatSection: TeamChatSection,
    ) : TeamChatSectionAction

    data class ChatLongPress(
        val teamChat: TeamChatModel,
        val teamChatSectionType: TeamChatSectionType,
        val hasNoCustomSection: Boolean,
    ) : TeamChatSectionAction
}
