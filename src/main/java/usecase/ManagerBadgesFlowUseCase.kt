/*
 * Observes the stored badges of the given managers; managers without a badge are left out.
 */
package usecase

import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ManagerBadgeRepository

class ManagerBadgesFlowUseCase(
    private val managerBadgeRepository: ManagerBadgeRepository
) {
    fun execute(managerIds: List<String>): Flow<List<ManagerBadge>> =
        managerBadgeRepository.observeManagerBadges(managerIds).map { it.filterNotNull() }
}
