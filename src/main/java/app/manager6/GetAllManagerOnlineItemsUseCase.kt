/*
 * Builds a one-shot list that pairs each manager in the channel with their online record, found by
 * person id among the channel's manager onlines.
 */
package app.manager6

import app.manager.list.ManagerOnlineItem
import repository.ManagerRepository
import repository.OnlineRepository

class GetAllManagerOnlineItemsUseCase(
  private val managerRepository: ManagerRepository,
  private val onlineRepository: OnlineRepository
) {
  suspend operator fun invoke(channelId: String): List<ManagerOnlineItem> {
    val managers = managerRepository
      .getManagersWithDeleted(channelId, false)
    val onlines = onlineRepository
      .getOnlines(channelId, "manager")
      .associateBy { it.personId }

    // The order follows the manager list. A manager with no online record gets a null online, and
    // if person ids repeat, associateBy keeps the last one.
    return managers.map { ManagerOnlineItem(manager = it, online = onlines[it.id]) }
  }
}
