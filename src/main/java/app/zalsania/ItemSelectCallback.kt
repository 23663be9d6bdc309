/*
 * Takes a TeamChatModel but ignores it, and reports the chat type and chat id of the item captured
 * at construction to onChatSelected.
 */
package app.zalsania

import io.channel.desk.android.domain.enumerate.ChatType
import app.teamchat.model.TeamChatModel

internal class ItemSelectCallback(private val onChatSelected: (ChatType, String) -> Unit, private val item: TeamChatModel) : (TeamChatModel) -> Unit {
    override fun invoke(it: TeamChatModel) {
        onChatSelected(item.chatType, item.chatId)
    }
}
