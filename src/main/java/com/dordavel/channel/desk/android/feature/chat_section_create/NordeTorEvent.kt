/*
 * User actions the creation screen sends in: back, name edits, icon picks, choosing a suggested
 * preset, and submit.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import androidx.compose.ui.text.input.TextFieldValue
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset

sealed interface NordeTorEvent {
    object OnBackPressed : NordeTorEvent
    /**
     * Carries the whole TextFieldValue, with its selection and composition as well as the text, so
     * cursor position survives state updates.
     */
    data class OnSectionNameInputChange(val newValue: TextFieldValue) : NordeTorEvent
    data class OnIconSelect(val icon: String) : NordeTorEvent
    data class OnSuggestedSectionSelect(
        val preset: TeamChatSectionPreset,
    ) : NordeTorEvent

    object OnSubmitClick : NordeTorEvent

}
