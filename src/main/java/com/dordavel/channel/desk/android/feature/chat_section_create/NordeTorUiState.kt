/*
 * Immutable snapshot of the creation form, holding the typed name, chosen icon, offered presets
 * and channel context, with submit availability derived from the name.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import androidx.compose.ui.text.input.TextFieldValue
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import kotlinx.collections.immutable.ImmutableList

data class NordeTorUiState(
    val channelId: String,
    val startChatSectionBulkTransferAfterCreation: Boolean,
    val inputValue: TextFieldValue,
    val icon: String,
    val chatSectionPresets: ImmutableList<TeamChatSectionPreset>,

    ) {
    /**
     * Computed once at construction, so a whitespace-only name such as "  " gives false, and only
     * a new copy of the state changes it.
     */
    val canSubmit = !inputValue.text.isBlank()
}
