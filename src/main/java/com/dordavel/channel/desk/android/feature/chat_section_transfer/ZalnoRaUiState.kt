/*
 * Snapshot of the transfer screen: the chat being moved, its team chat sections, and the chosen
 * section versus the starting one.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import com.dordavel.channel.desk.android.model.api.hasCustomSection
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.TeamChatSection

data class ZalnoRaUiState(
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val teamChatSections: List<TeamChatSection>,
    val selectedTeamChatSectionId: String,
    val originalTeamChatSectionId: String,
) {
    /**
     * Computed in the constructor, so each copy() recomputes it.
     */
    val customSectionAbsent: Boolean = !teamChatSections.hasCustomSection()
    /**
     * True only when the picked id differs from the starting id.
     */
    val selectionChanged: Boolean = originalTeamChatSectionId != selectedTeamChatSectionId
}
