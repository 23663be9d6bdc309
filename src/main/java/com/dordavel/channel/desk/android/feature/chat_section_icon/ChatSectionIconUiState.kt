/*
 * Holds the icon screen's search text, the full icon list and the icons matching that search.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon

data class ChatSectionIconUiState(
    val searchText: String,
    val icons: List<TeamChatSectionIcon>,
    val searchResultIcons: List<TeamChatSectionIcon>
)
