/*
 * Searches a channel's managers by a text query together with their operator statuses. A manager
 * is paired with the status whose managerId matches, in the search's order, and one without a
 * status is left out. managersInSettlement holds the searched managers that the channel's
 * manager list also returns.
 */
package operatorsearch

import app.model.searchedmanagers.SearchedManagersOperatorStatuses
import app.presence.ManagerOperatorStatus
import com.dordavel.channel.desk.android.model.api.AndExpression
import repository.ManagerRepository
import repository.OperatorStatusRepository

class GetManagersOperatorStatusesByQueryUseCase(
    private val operatorStatusRepository: OperatorStatusRepository,
    private val managerRepository: ManagerRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        query: String,
    ): SearchedManagersOperatorStatuses {
        val response = operatorStatusRepository.searchManagerOperatorStatuses(
            channelId,
            query,
            AndExpression(emptyList()),
            emptyList(),
            "asc",
        )
        val statuses = response.operatorStatuses.associateBy { it.managerId }
        val searchedIds = response.managers.map { it.id }.toSet()
        return SearchedManagersOperatorStatuses(
            managersOperatorStatuses = response.managers.mapNotNull { manager ->
                statuses[manager.id]?.let { ManagerOperatorStatus(manager, it) }
            },
            managersInSettlement = managerRepository.fetchManagers(channelId).filter { it.id in searchedIds },
        )
    }
}
