/*
 * Merges a manager's badge with the stored account's badge, emitting the manager badge and the
 * account's counts minus the manager's whenever either source emits.
 */
package app.usecase2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import repository.AccountBadgeRepository
import repository.ManagerBadgeRepository
import repository.AppPreferences

class GetManagerBadgeBundleFlowUseCase(
    private val managerBadgeRepository: ManagerBadgeRepository,
    private val accountBadgeRepository: AccountBadgeRepository,
    private val preferenceRepository: AppPreferences,
) {
    operator fun invoke(managerId: String): Flow<ManagerBadgeBundle> {
        return combine(
            managerBadgeRepository.observeManagerBadge(managerId),
            preferenceRepository.getAccountId()?.let { accountBadgeRepository.observeAccountBadge(it) } ?: flowOf(null)
        ) { manager, account ->
            ManagerBadgeBundle(
                managerBadge = manager,
                otherAlert = ((account?.alert ?: 0) - (manager?.alert ?: 0)).coerceAtLeast(0),
                otherUnread = ((account?.unread ?: 0) - (manager?.unread ?: 0)).coerceAtLeast(0)
            )
        }
    }
}
