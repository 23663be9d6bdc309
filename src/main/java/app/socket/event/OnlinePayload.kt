/*
 * Socket payload for an online record, passing through the received action and keyed as "online_"
 * plus its id, without an updatedAt2 override.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Online

data class OnlinePayload(
    override val socketMessageAction: MessageAction,
    val online: Online
) : ActionPayload {
    val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "online_${online.id}"
}
