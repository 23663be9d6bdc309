/*
 * Streams one manager's badge and lets an update through only when its userChatUnread or
 * userChatAlert value differs from the previous one.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerBadgeRepository

class ManagerBadgeUseCase(
    private val managerBadgeRepository: ManagerBadgeRepository
) {
    private fun isSameBadge(badge: ManagerBadge?, badge1: ManagerBadge?): Boolean {
        // Null-safe access makes a null badge compare as if both of its fields were null.
        return badge?.userChatUnread == badge1?.userChatUnread
                && badge?.userChatAlert == badge1?.userChatAlert
    }

    operator fun invoke(managerId: String): Flow<ManagerBadge?> {
        return managerBadgeRepository.observeManagerBadge(managerId).distinctUntilChanged(this::isSameBadge)
    }
}
