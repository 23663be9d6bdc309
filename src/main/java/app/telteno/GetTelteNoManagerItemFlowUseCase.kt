/*
 * Builds a live flow of operator-setting data for one channel. It runs one operator-status search
 * and one assigned-manager fetch up front. It then combines the manager, online and
 * operator-status flows. On every emission the three lists are joined by manager id. The result is
 * a status list in search order and an assigned list that puts the caller's own manager first,
 * then sorts by name.
 */
package app.telteno

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.manager.list.ManagerOnlineItem
import operator.TelteNoManagerItem
import app.presence.ManagerOnlineOperatorStatus
import repository.ManagerRepository
import repository.OnlineRepository
import repository.OperatorStatusRepository
import sorting.NameComparator
import kotlinx.coroutines.flow.distinctUntilChanged

class GetTelteNoManagerItemFlowUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val operatorStatusRepository: OperatorStatusRepository
) {
    suspend operator fun invoke(channelId: String, myManagerId: String): Flow<TelteNoManagerItem> {
        // The search uses an empty query, an empty AND expression and no sort keys. It runs once
        // per invoke, so the ids it returns fix which managers appear in managerStatuses, and in
        // what order, for the life of the flow.
        val searchManagerOperatorStatuses = operatorStatusRepository.searchManagerOperatorStatuses(
            channelId = channelId,
            query = "",
            expression = AndExpression(emptyList()),
            sortFields = emptyList(),
            sortOrder = "asc"
        )
        val managerIds = searchManagerOperatorStatuses.managers.map { it.id }
        // Fetched once, so later emissions refresh only the online data of these managers, never
        // which managers are in the list.
        val assignedManagers = managerRepository.fetchManagers(channelId)

        // combine emits nothing until all three flows have emitted at least once, then emits again
        // whenever any one of them does.
        return combine(
            managerRepository.observeManagers(channelId, includeDeleted = false).distinctUntilChanged(),
            onlineRepository.getOnlinesFlow(channelId, "manager").distinctUntilChanged(),
            operatorStatusRepository.observeOperatorStatuses(channelId).distinctUntilChanged(),
        ) { managers: List<Manager>, onlines: List<Online>, operatorStatuses: List<OperatorStatus> ->
            val managersMap = managers.associateBy(Manager::id)
            // Keyed by personId but looked up with manager ids. If two onlines share a personId,
            // associateBy keeps the last one.
            val onlineMap: Map<String?, Online> = onlines.associateBy(Online::personId)
            val statusMap = operatorStatuses.associateBy { status ->
                status.managerId
            }
            // An id is dropped when the latest emission has no manager or no status for it. A
            // missing online is passed on as null. Example: ids [a, b, c], managers {a, c} and
            // statuses {a} give a single entry, for a.
            val managerOnlineOperatorStatuses = managerIds.map { id ->
                val manager = managersMap[id] ?: return@map null
                val operatorStatus = statusMap[manager.id] ?: return@map null
                ManagerOnlineOperatorStatus(manager, onlineMap[manager.id], operatorStatus)
            }.filterNotNull()

            val assigned = assignedManagers
                .map { manager ->
                   ManagerOnlineItem(manager, onlineMap[manager.id])
                }
                .sortedWith(
                    // Own manager first, then by name
                    compareByDescending<ManagerOnlineItem> {
                        // Under descending order true sorts before false, so only the caller's own
                        // manager moves to the front. Ties go to the name comparison.
                        it.manager.id == myManagerId
                    }.thenComparing { first, second ->
                        NameComparator.compareNames(first.manager.getName(), second.manager.getName())
                    }
                )

            TelteNoManagerItem(
                managerOnlineOperatorStatuses = managerOnlineOperatorStatuses,
                managersInSettlement = assigned
            )
        }
    }
}
