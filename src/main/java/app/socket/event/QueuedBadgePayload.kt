/*
 * Queued-badge action payload whose key prefixes the badge id, so id 42 gives queueBadge_42,
 * setting it apart from other payload kinds.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.QueuedBadge

data class QueuedBadgePayload(
    override val socketMessageAction: MessageAction,
    val queuedBadge: QueuedBadge
) : ActionPayload {
    override val updatedAt: Long?
        get() = queuedBadge.updatedAt

    override val key: String
        get() = "queueBadge_${queuedBadge.id}"
}
