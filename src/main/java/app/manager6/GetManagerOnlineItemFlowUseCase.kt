/*
 * Keeps a live, sorted list of the given managers joined with their online records. combine reruns
 * the join each time the manager stream or the online stream emits, once both have emitted at
 * least once. distinctUntilChanged then drops any list that matches the previous one on the fields
 * compared below.
 */
package app.manager6

import app.manager.list.ManagerOnlineItem
import app.util2.ListComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerRepository
import repository.OnlineRepository

internal class GetManagerOnlineItemFlowUseCase(
  private val managerRepository: ManagerRepository,
  private val onlineRepository: OnlineRepository
) {
  operator fun invoke(
    channelId: String,
    managerIds: List<String>
  ): Flow<List<ManagerOnlineItem>> = combine(
    managerRepository.observeManagersByIds(managerIds),
    onlineRepository.getOnlinesByIdsFlow(
      channelId = channelId,
      personType = "manager",
      personIds = managerIds,
    ),
  ) { managers, onlines ->
    val onlineMap = onlines.associateBy { it.personId }
    // Each result is sorted again with ManagerOnlineItem's own compareTo, so the order does not
    // follow managerIds.
    managers.map { manager ->
      ManagerOnlineItem(
        manager = manager,
        online = onlineMap[manager.id],
      )
    }.sortedWith { l, r -> l.compareTo(r) }
  }.distinctUntilChanged { old, new -> areItemListsEqual(old, new) }

  /**
   * Lists of different length count as changed before ListComparator is consulted.
   */
  private fun areItemListsEqual(
    l1: List<ManagerOnlineItem>,
    l2: List<ManagerOnlineItem>
  ): Boolean = if (l1.size != l2.size) false else ListComparator.areListsTheSame(l1, l2) { i1, i2 ->
    areItemsEqual(
      i1,
      i2,
    )
  }

  /**
   * Only whether an online record exists counts, not its contents, along with name, avatar URL and
   * do-not-disturb. A change to any other field is not emitted.
   */
  private fun areItemsEqual(
    i1: ManagerOnlineItem,
    i2: ManagerOnlineItem
  ): Boolean = (i1.online == null) == (i2.online == null) &&
    i1.manager.getName() == i2.manager.getName() &&
    i1.manager.avatarUrl == i2.manager.avatarUrl &&
    i1.manager.doNotDisturb == i2.manager.doNotDisturb
}
