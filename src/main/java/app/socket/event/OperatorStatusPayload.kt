/*
 * Socket payload for an operator status with an optional referenced manager, passing through the
 * received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus

data class OperatorStatusPayload(
    override val socketMessageAction: MessageAction,
    val operatorStatus: OperatorStatus,
    val referManager: Manager?
) : ActionPayload {
    /**
     * updatedAt and the key come only from operatorStatus, and referManager affects neither; e.g.
     * id "5" gives "operatorStatus_5".
     */
    override val updatedAt: Long?
        get() = operatorStatus.updatedAt

    val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "operatorStatus_${operatorStatus.id}"
}
