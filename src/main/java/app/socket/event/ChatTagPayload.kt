/*
 * Chat-tag action payload keyed as chatTag_ plus the tag id. It overrides only the key, not
 * updatedAt.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChatTag

data class ChatTagPayload(
    override val socketMessageAction: MessageAction,
    val chatTag: ChatTag
) : ActionPayload {

    override val key: String
        get() = "chatTag_${chatTag.id}"
}
