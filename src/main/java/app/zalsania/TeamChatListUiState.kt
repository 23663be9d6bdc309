/*
 * Immutable state for the team chat list: the user's personal chat, an unread section state that
 * may be null, the sectioned list items and the recommended chats.
 */
package app.zalsania

import app.chat.recommend.ChatEntry
import app.teamchat.model.TeamChatModel
import teamchat2.TeamChatListSectionizedItem
import teamchat2.UnreadSectionState
import kotlinx.collections.immutable.ImmutableList

data class TeamChatListUiState(
    val myPersonalChat: TeamChatModel,
    val unreadSectionState: UnreadSectionState?,
    val sectionizedItems: ImmutableList<TeamChatListSectionizedItem>,
    val recommendZalsaNia: ImmutableList<ChatEntry>
)
