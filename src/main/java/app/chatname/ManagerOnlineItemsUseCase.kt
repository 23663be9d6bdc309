/*
 * Streams the online status of one manager in a channel, pairing the first manager not owned by
 * the signed-in account with that manager's presence from the online repository.
 */
package app.chatname

import app.manager.list.ManagerOnlineItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import repository.AppPreferences
import repository.ManagerRepository
import repository.OnlineRepository

class ManagerOnlineItemsUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val preferenceRepository: AppPreferences,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeOnlineItems(
        channelId: String,
        managerIds: List<String>,
    ): Flow<ManagerOnlineItem> {
        // This is read once per call, so switching accounts later does not change which manager is
        // picked.
        val currentAccountId = preferenceRepository.getAccountId()
        // The first manager whose account is not the current one
        val currentManagerId = managerRepository
            .observeManagersByIds(managerIds)
            .map { managers -> managers.first { it.accountId != currentAccountId } }

        // Each new manager list restarts the presence stream for the newly picked manager. If
        // every manager belongs to the current account, first throws and the flow fails.
        return currentManagerId.flatMapLatest { manager ->
            onlineRepository.getOnline(channelId, "manager", manager.id).map { online ->
                ManagerOnlineItem(
                    manager = manager,
                    online = online,
                )
            }
        }
    }
}
