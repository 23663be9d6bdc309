/*
 * A no-argument action that passes the stored item's chat type and chat id to onChatSelected each
 * time it is invoked.
 */
package app.zalsania

import io.channel.desk.android.domain.enumerate.ChatType
import app.teamchat.model.TeamChatModel

internal class ChatTypeSelectAction(private val onChatSelected: (ChatType, String) -> Unit, private val item: TeamChatModel) : () -> Unit {
    override fun invoke() {
        onChatSelected(item.chatType, item.chatId)
    }
}
