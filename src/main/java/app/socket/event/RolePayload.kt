/*
 * Role action payload keyed as role_ plus the role id, with updatedAt taken from the role.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Role

data class RolePayload(
    override val socketMessageAction: MessageAction,
    val role: Role
) : ActionPayload {
    override val updatedAt: Long?
        get() = role.updatedAt

    override val key: String
        get() = "role_${role.id}"
}
