/*
 * User inputs from the add-chats screen: search edits, checking, unchecking or removing a chosen
 * chat, closing, and the buttons that create or join chats. Each action is a value type, so the
 * handler can branch on it with an exhaustive when over this sealed interface.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import app.teamchat.model.TeamChatModel

sealed interface TeamChatSectionAddChatsAction {
    data class OnSearchValueChanged(
        val newQuery: String,
    ) : TeamChatSectionAddChatsAction

    /**
     * The chat travels together with its new checked state, so one action type serves both
     * checking and unchecking.
     */
    data class OnTeamChatSelect(
        val teamChat: TeamChatModel,
        val isSelected: Boolean,
    ) : TeamChatSectionAddChatsAction

    data class OnSelectedTeamChatRemove(
        val teamChat: TeamChatModel,
    ) : TeamChatSectionAddChatsAction

    object OnCloseClick : TeamChatSectionAddChatsAction

    data object OnCreateChatClick : TeamChatSectionAddChatsAction

    data object OnCreateGroupClick : TeamChatSectionAddChatsAction

    data object OnCreateDirectChatClick : TeamChatSectionAddChatsAction

    data object OnJoinGroupClick : TeamChatSectionAddChatsAction

    data object OnBottomSheetDismiss : TeamChatSectionAddChatsAction
}
