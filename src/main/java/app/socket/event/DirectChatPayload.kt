/*
 * Pairs a DirectChat with its socket action; the key is "directChat_" plus the chat id, and the
 * chat's updatedAt orders updates in isNewerThan.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.DirectChat

data class DirectChatPayload(
    override val socketMessageAction: MessageAction,
    val directChat: DirectChat
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "directChat_${directChat.id}"

    override val updatedAt: Long?
        get() = directChat.updatedAt
}
