/*
 * Enumerates the user actions the section edit screen sends to its handler. Icon and name changes
 * carry the new value, while deletion is split into DeleteClick and ConfirmDelete.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

sealed interface ChatSectionModificationEvent {
    object SaveClick : ChatSectionModificationEvent
    object IconClick : ChatSectionModificationEvent
    data class IconSelect(val newIcon: String) : ChatSectionModificationEvent
    object DeleteClick : ChatSectionModificationEvent
    object ConfirmDelete : ChatSectionModificationEvent
    object DismissDialog : ChatSectionModificationEvent
    data class SectionNameChange(val newValue: String) : ChatSectionModificationEvent
}
