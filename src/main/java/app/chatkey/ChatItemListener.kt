/*
 * Receives what a row of a chat result list reports: the managers picked in it, the chat item
 * tapped, and the chat (its type and id) selected for opening.
 */
package app.chatkey

import io.channel.desk.android.domain.enumerate.ChatType

interface ChatItemListener {
    fun onManagersSelected(managerIds: List<String>)

    fun onItemSelected(item: ChatKey)

    fun onChatSelected(chatType: ChatType?, chatId: String?)
}
