/*
 * What the chat section icon screen reports to its view model: a new search keyword, or the name
 * of the icon picked.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

sealed interface ChatSectionIconEvent {
    data class RefreshEvent(val keyword: String) : ChatSectionIconEvent

    data class EventSummaryData(val data: String) : ChatSectionIconEvent
}
