/*
 * Holds an immutable snapshot of one team chat's detail: the chat and its display name, the
 * manager list, an optional session, section, default watch type and permission, and whether the
 * manager list is expanded. Each of the four nullable fields can be absent on its own, so readers
 * must handle null for each.
 */
package app.teamchat2

import app.manager.list.ManagerOnlineItem
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.collections.immutable.ImmutableList

data class TeamChatDetailState(
    val chat: Chat,
    val chatName: String,
    val managers: ImmutableList<ManagerOnlineItem>,
    val chatSession: ChatSession?,
    val teamChatSection: TeamChatSection?,
    val defaultWatchType: WatchType?,
    val teamChatPermission: Permission?,
    val isManagerListExpanded: Boolean,
)
