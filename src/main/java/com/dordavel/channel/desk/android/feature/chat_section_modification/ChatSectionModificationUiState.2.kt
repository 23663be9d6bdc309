/*
 * Screen state that keeps the loaded section unchanged next to the pending name and icon edits and
 * the delete-dialog flag.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import io.channel.desk.android.domain.model.TeamChatSection

data class ChatSectionModificationUiState(
    val channelId: String,
    val originalSection: TeamChatSection,
    val inputSectionName: String,
    val inputIcon: String,
    val showSectionDeleteDialog: Boolean,
)
