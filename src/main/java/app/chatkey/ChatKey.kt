/*
 * Wraps a Chat together with its optional session and reference name. The key id is derived as
 * chatType:id, and the sort rank and display name can be overridden by subclasses.
 */
package app.chatkey

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group

open class ChatKey(
    val chat: Chat,
    val chatSession: ChatSession?,
    val refName: String?,
) : IdentifiedKey("${chat.chatType}:${chat.id}") {

    val chatId: String
        get() = chat.id

    val chatType: ChatType
        get() = chat.chatType

    open val sortRank: Int?
        get() = (
            when {
                chat is Group && chat.scope == Group.Scope.All -> 0
                chat is Group -> 1
                chat is DirectChat && refName != null -> 2
                else -> 3
            }
            )

    open val displayName: String
        get() = "${refName ?: chatId} ${chat.javaClass.simpleName}"

    companion object
}
