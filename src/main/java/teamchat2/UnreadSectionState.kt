/*
 * The unread section at the top of the team chat list: its chats and whether it is expanded. A
 * collapsed header sums the chats' alert and unread counts, and shows the live-meeting mark when
 * hasUnread is true (a chat in it has a meeting going on).
 */
package teamchat2

import app.teamchat.model.TeamChatModel
import kotlinx.collections.immutable.ImmutableList

data class UnreadSectionState(
    val zalsaNia: ImmutableList<TeamChatModel>,
    val isExpanded: Boolean,
) {
    val hasUnread: Boolean get() = zalsaNia.any { it.isLiveMeeting }

    val mentionCount: Int get() = zalsaNia.sumOf { it.alert }

    val unreadCount: Int get() = zalsaNia.sumOf { it.unread }
}
