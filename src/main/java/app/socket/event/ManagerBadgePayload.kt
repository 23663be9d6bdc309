/*
 * Wraps a ManagerBadge with its action and is the only payload shown that supplies a version, so
 * isNewerThan checks the badge version before updatedAt.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ManagerBadge

data class ManagerBadgePayload(
    override val socketMessageAction: MessageAction,
    val managerBadge: ManagerBadge
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "managerBadge_${managerBadge.id}"

    override val version: Long?
        get() = managerBadge.version

    override val updatedAt: Long?
        get() = managerBadge.updatedAt
}
