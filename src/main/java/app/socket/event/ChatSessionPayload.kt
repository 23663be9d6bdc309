/*
 * Chat-session action payload whose key (chatSession_ plus id), updatedAt and version all come
 * straight from the session.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChatSession

data class ChatSessionPayload(
    override val socketMessageAction: MessageAction,
    val chatSession: ChatSession
) : ActionPayload {

    override val updatedAt: Long?
        get() = chatSession.updatedAt

    override val key: String
        get() = "chatSession_${chatSession.id}"

    override val version: Long?
        get() = chatSession.version
}
