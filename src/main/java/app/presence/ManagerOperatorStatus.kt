/*
 * Pairs a manager with an operator status, exposing that status only as a name fixed when the
 * object is built.
 */
package app.presence

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus

/**
 * Represents the operator status of a manager.
 *
 * @property manager The manager associated with the status.
 * @property operatorStatus The operator status details.
 */
data class ManagerOperatorStatus(
    val manager: Manager,
    private val operatorStatus: OperatorStatus
) {
    /**
     * Computed once at construction; since operatorStatus is private, callers read only this
     * string.
     */
    val statusName: String = operatorStatus.operatorStatusType.type.getName()
}
