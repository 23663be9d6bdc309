/*
 * Holds the display state of one team chat entry: its identity, type, counts, managers and flags.
 */
package app.teamchat.model

import app.teamchat.components.TeamChatProfileType
import io.channel.desk.android.domain.enumerate.ChatType

data class TeamChatModel(
    val profileType: TeamChatProfileType,
    val chatType: ChatType,
    val chatId: String,
    val chatName: String,
    val removable: Boolean,
    val alert: Int,
    val unread: Int,
    val managerIds: List<String>,
    val isLiveMeeting: Boolean,
    val managerStatusEmoji: String?,
    val isMyPersonalChat: Boolean,
    val isChannelDefaultChat: Boolean,
    val teamChatSectionId: String,
    val isHidden: Boolean = false,
) {
    /**
     * This is computed once at construction. For example, alert 0 and unread 3 gives true.
     */
    val hasBadge: Boolean = alert != 0 || unread != 0
}
