/*
 * Socket payload for an opened badge, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.OpenedBadge

data class OpenedBadgePayload(
    override val socketMessageAction: MessageAction,
    val openedBadge: OpenedBadge
) : ActionPayload {
    /**
     * updatedAt mirrors the badge's updatedAt, and the key is "openedBadge_" plus its id, e.g.
     * "openedBadge_3".
     */
    override val updatedAt: Long?
        get() = openedBadge.updatedAt

    override val key: String
        get() = "openedBadge_${openedBadge.id}"

    val action: MessageAction
        get() = socketMessageAction
}
