/*
 * Pairs managers' online operator statuses with the list of online managers in settlement.
 */
package operator

import app.manager.list.ManagerOnlineItem
import app.presence.ManagerOnlineOperatorStatus

data class TelteNoManagerItem(
    val managerOnlineOperatorStatuses: List<ManagerOnlineOperatorStatus>,
    val managersInSettlement: List<ManagerOnlineItem>,
)
