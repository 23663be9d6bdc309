/*
 * Pairs a Group with its socket action; the key "group_" plus the group id and the group's
 * updatedAt drive isNewerThan.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Group

data class GroupPayload(
    override val socketMessageAction: MessageAction,
    val group: Group
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "group_${group.id}"

    override val updatedAt: Long?
        get() = group.updatedAt
}
