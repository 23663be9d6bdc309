/*
 * Inputs the screen passes to the view model's dispatch, which routes each one to a single
 * handler; only the name and icon changes carry a value.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

sealed class ChatSectionModificationEvent {
    data object SaveClick : ChatSectionModificationEvent()

    data object BackClick : ChatSectionModificationEvent()

    data class IconSelect(val newIcon: String) : ChatSectionModificationEvent()

    data object DeleteClick : ChatSectionModificationEvent()

    data class SectionNameChange(val newValue: String) : ChatSectionModificationEvent()

    data object ConfirmDelete : ChatSectionModificationEvent()

    data object DismissDialog : ChatSectionModificationEvent()
}
