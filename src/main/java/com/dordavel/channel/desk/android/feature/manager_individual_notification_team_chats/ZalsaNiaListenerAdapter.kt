/*
 * Bridges the shared ChatItemListener interface to OnTeamChatItemClickListener and forwards only
 * chat selections; item clicks and manager id changes are ignored.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import chatclick.OnTeamChatItemClickListener
import app.chatkey.ChatKey
import app.chatkey.ChatItemListener
import io.channel.desk.android.domain.enumerate.ChatType

internal class ZalsaNiaListenerAdapter(
    private val listener: OnTeamChatItemClickListener
) : ChatItemListener {

    override fun onChatSelected(chatType: ChatType?, chatId: String?) {
        // Selections that lack a chat type or an id are dropped instead of forwarded.
        if (chatType == null || chatId == null) return
        listener.onClick(chatType, chatId)
    }

    override fun onItemSelected(item: ChatKey) {}
    override fun onManagersSelected(managerIds: List<String>) {}
}
