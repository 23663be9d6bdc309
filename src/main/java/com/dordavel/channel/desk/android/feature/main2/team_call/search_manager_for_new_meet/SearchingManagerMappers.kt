/*
 * Converts domain results into UI state for the manager search screen: one function maps
 * online-manager items to list item states, the other maps chat items to team chat models. Both
 * keep input order and size, so an empty list maps to an empty list.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import app.manager2.isCurrentAccount
import app.chat.item.ChatItem
import app.chat.item.GroupChatItem
import app.chat.item.ManagersDirectChatItem
import app.chat.item.OneOnOneDirectChatItem
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.bezier.component.statusFor
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.alias.Emoji
import app.manager.list.ManagerOnlineItem
import app.teamchat.components.TeamChatProfileType
import app.teamchat.model.TeamChatModel
import feature.main2.ui.ManagerWithOnlineListItemState

internal fun List<ManagerOnlineItem>.toManagerOnlineItems(): List<ManagerWithOnlineListItemState> {
    // A manager counts as online whenever its online record is non-null, and statusFor combines
    // that with do-not-disturb; the emoji is wrapped only when present, and isMine flags the
    // signed-in account.
    return map { managerItem ->
        ManagerWithOnlineListItemState(
            managerId = managerItem.manager.id,
            avatarUrl = managerItem.manager.avatarUrl,
            avatarStatusType = statusFor(
                isOnline = managerItem.online != null,
                doNotDisturb = managerItem.manager.doNotDisturb
            ),
            name = managerItem.manager.name,
            statusEmoji = managerItem.manager.statusEmoji?.let { Emoji(it) },
            description = managerItem.manager.description,
            isMine = (managerItem.manager).isCurrentAccount(),
        )
    }
}

internal fun List<ChatItem>.toTeamChatItems(): List<TeamChatModel> {
    return map { item ->
        val profileType = when (item) {
            is GroupChatItem -> TeamChatProfileType.GroupIconProfile(item.icon, item.scope)
            is ManagersDirectChatItem -> TeamChatProfileType.ManagerCountProfile(item.managerCount)
            is OneOnOneDirectChatItem -> TeamChatProfileType.AvatarProfile(
                item.avatarUrl,
                item.isOnline,
                item.doNotDisturb
            )
        }
        val chat = item.chat
        // Only one-on-one chats carry a manager status emoji; other kinds get null.
        val managerStatusEmoji = when (item) {
            is OneOnOneDirectChatItem -> item.managerStatusEmoji
            else -> null
        }
        // Scope exists only on Group chats, so isChannelDefaultChat is true just for groups whose
        // scope is All.
        val scope = when (chat) {
            is Group -> chat.scope
            else -> null
        }
        // Alert and unread counts fall back to 0 and manager ids to an empty list when absent;
        // a chat can be left unless it is my own or the channel's default group (as the chat
        // screens' settings sheet allows), and the personal chat is the signed-in manager's own.
        TeamChatModel(
            profileType = profileType,
            chatType = chat.chatType,
            chatId = chat.chatId,
            chatName = item.name,
            removable = !item.isMine && scope != Group.Scope.All,
            alert = item.chatSession?.alert ?: 0,
            unread = item.chatSession?.unread ?: 0,
            managerIds = chat.managerIds ?: emptyList(),
            isLiveMeeting = chat.isLiveMeeting,
            managerStatusEmoji = managerStatusEmoji,
            isMyPersonalChat = item.isMine,
            isChannelDefaultChat = scope == Group.Scope.All,
            teamChatSectionId = item.chatSession?.teamChatSectionId ?: ""
        )
    }
}
