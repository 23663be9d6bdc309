/*
 * One section of the team chat list: the section, the chats filed under it and whether it is
 * expanded. hasUnread tells a collapsed section's header to show the live-meeting mark: true when
 * one of its chats has a meeting going on.
 */
package teamchat2

import app.teamchat.model.TeamChatModel
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.collections.immutable.ImmutableList

data class TeamChatListSectionizedItem(
    val teamChatSection: TeamChatSection,
    val zalsaNia: ImmutableList<TeamChatModel>,
    val isExpanded: Boolean,
) {
    fun hasUnread(): Boolean = zalsaNia.any { it.isLiveMeeting }
}
