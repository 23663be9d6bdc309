/*
 * Holds the edit screen's state: the stored section, the current name and icon input, and whether
 * the delete dialog shows.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import io.channel.desk.android.domain.model.TeamChatSection

data class ChatSectionModificationUiState(
    val channelId: String,
    val originalSection: TeamChatSection,
    val inputSectionName: String,
    val inputIcon: String,
    val showSectionDeleteDialog: Boolean
) {
    /**
     * Set at construction: renaming "A" to "B" gives true, and a blank name gives false.
     */
    val hasChanges: Boolean =
        ((originalSection.title != inputSectionName) || (inputIcon != originalSection.icon)) && inputSectionName.isNotBlank()
}
