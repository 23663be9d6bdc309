/*
 * One-off events the add-chats screen sends out for the view to carry out: closing the screen,
 * showing toasts, and opening the flows that create or join chats. Each open effect carries a
 * section id that the next flow starts with. The success toast carries the section and the set of
 * chats that were added.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import io.channel.desk.android.domain.model.TeamChatSection
import app.teamchat.model.TeamChatModel

sealed interface TeamChatSectionAddChatsEffect {
    data object FinishScreen : TeamChatSectionAddChatsEffect
    data object ShowMaxChatCountToast : TeamChatSectionAddChatsEffect
    data class ShowAddChatsSuccessToast(
        val teamChatSection: TeamChatSection,
        val addedZalsaNia: Set<TeamChatModel>,
    ) : TeamChatSectionAddChatsEffect

    data class OpenGroupCreation(
        val initialTeamChatSectionId: String,
    ) : TeamChatSectionAddChatsEffect

    data class OpenJoinGroup(
        val initialTeamChatSectionId: String,
    ) : TeamChatSectionAddChatsEffect

    data class OpenDirectChatCreation(
        val initialTeamChatSectionId: String,
    ) : TeamChatSectionAddChatsEffect

}
