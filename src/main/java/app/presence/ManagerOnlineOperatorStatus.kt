/*
 * Pairs a manager with an optional online record and an operator status, exposing the status only
 * as a display name derived once at construction.
 */
package app.presence

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus

/**
 * Represents the online and operator status of a manager.
 * 
 * @property manager The manager.
 * @property online The online status of the manager.
 * @property operatorStatus The operator status of the manager.
 */
data class ManagerOnlineOperatorStatus(
    val manager: Manager,
    val online: Online?,
    private val operatorStatus: OperatorStatus
) {
    /**
     * Evaluated once when the object is built, so later reads never recompute it; operatorStatus
     * stays private yet still counts in equals, hashCode and copy.
     */
    val operatorStatusName: String = operatorStatus.operatorStatusType.type.getName()
}
