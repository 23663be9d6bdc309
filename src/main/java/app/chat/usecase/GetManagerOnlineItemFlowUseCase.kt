/*
 * Streams a channel's managers, each paired with its online record, by combining the manager flow
 * and the "manager" online flow. A new list goes out only when a compared field changed.
 */
package app.chat.usecase

import app.manager.list.ManagerOnlineItem
import app.util2.ListComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerRepository
import repository.OnlineRepository

class GetManagerOnlineItemFlowUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository
) {
    private fun isSameManagerList(
        l1: List<ManagerOnlineItem>,
        l2: List<ManagerOnlineItem>
    ): Boolean {
        // A size mismatch decides the result without comparing any items.
        if (l1.size != l2.size) {
            return false
        }
        return ListComparator.areListsTheSame(l1, l2) { i1, i2 ->
            isSameManagerItem(i1, i2)
        }
    }

    private fun isSameManagerItem(
        item1: ManagerOnlineItem,
        item2: ManagerOnlineItem,
    ): Boolean {
        // Only these manager fields and whether an online record exists are compared, so a change
        // inside an online record alone is not emitted.
        return item1.manager.avatarUrl == item2.manager.avatarUrl
                && item1.manager.getName() == item2.manager.getName()
                && item1.manager.receiveUnassignedAlert == item2.manager.receiveUnassignedAlert
                && item1.manager.statusEmoji == item2.manager.statusEmoji
                && item1.manager.autoAssignCapacity == item2.manager.autoAssignCapacity
                && item1.manager.doNotDisturb == item2.manager.doNotDisturb
                && (item1.online == null) == (item2.online == null)
    }


    operator fun invoke(channelId: String): Flow<List<ManagerOnlineItem>> {
        return combine(
            managerRepository.observeManagers(channelId, false),
            onlineRepository.getOnlinesFlow(channelId, "manager")
        ) { managers, onlines ->
            val onlineMap = onlines.associateBy { it.personId }
            // Each manager's id is looked up against personId. A manager without a record gets
            // null, and for duplicate personIds associateBy keeps the last one.
            managers.map { ManagerOnlineItem(it, onlineMap[it.id]) }
        }.distinctUntilChanged(this::isSameManagerList)
    }
}
