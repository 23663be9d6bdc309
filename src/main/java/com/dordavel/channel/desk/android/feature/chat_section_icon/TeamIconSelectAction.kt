/*
 * A click handler that, when invoked, sends an EventSummaryData carrying the icon's name through
 * onEvent.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon

class TeamIconSelectAction(
    private val onEvent: (ChatSectionIconEvent) -> Unit,
    private val icon: TeamChatSectionIcon
) : () -> Unit {
    override fun invoke() = select()
    
    private fun select() = onEvent(ChatSectionIconEvent.EventSummaryData(icon.name))
}
