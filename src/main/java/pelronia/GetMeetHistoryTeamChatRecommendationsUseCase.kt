/*
 * Builds a live list of the managers from a channel's meet history, each paired with its online
 * status and sorted by name. The ids of the managers the meet repository returns choose which
 * managers are observed. That flow is combined with the channel's online flow for the "manager"
 * type, so an emission from either side rebuilds the whole list.
 */
package pelronia

import app.manager.list.ManagerOnlineItem
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerRepository
import repository.MeetRepository
import repository.OnlineRepository

class GetMeetHistoryTeamChatRecommendationsUseCase(
    private val meetHistoryRepository: MeetRepository,
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
) {
    /**
     * distinctUntilChanged on the online flow skips a rebuild when the online list it emits is
     * equal to the previous one.
     */
    suspend operator fun invoke(
        channelId: String,
        managerId: String
    ): Flow<List<ManagerOnlineItem>> = combine(
        meetHistoryRepository.getManagers(channelId, managerId).map { it.id }
            .let { managerRepository.observeManagersByIds(it) },
        onlineRepository.getOnlinesFlow(channelId, "manager").distinctUntilChanged(),
    ) { managers, onlines ->
        val onlineMap = onlines.associateBy { it.personId }
        // Each manager's id is looked up against each online's personId. A manager with no
        // matching entry gets a null online.
        managers.map { manager ->
            ManagerOnlineItem(
                manager = manager,
                online = onlineMap[manager.id],
            )
        }.sortedWith(ManagerNameComparator())
    }

    /**
     * Orders by manager name with compareValues, which puts a null name before any non-null one.
     * sortedWith is stable, so managers with equal names keep their order.
     */
    private class ManagerNameComparator : Comparator<ManagerOnlineItem> {
        override fun compare(o1: ManagerOnlineItem, o2: ManagerOnlineItem): Int {
            return compareValues(
                o1.manager.name,
                o2.manager.name
            )
        }
    }
}
