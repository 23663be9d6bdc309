/*
 * Holds a manager search's operator statuses together with its managersInSettlement list.
 */
package app.model.searchedmanagers

import app.presence.ManagerOperatorStatus
import io.channel.desk.android.domain.model.Manager

data class SearchedManagersOperatorStatuses(
    val managersOperatorStatuses: List<ManagerOperatorStatus>,
    val managersInSettlement: List<Manager>,
)
