/*
 * Resolves the badge for the current account in a channel: it reads the stored account, looks up
 * that account's manager in the channel, then fetches the badge by manager id. A missing account
 * or manager yields null without calling the later repositories.
 */
package app.manager3

import io.channel.desk.android.domain.model.ManagerBadge
import repository.AppPreferences
import repository.ManagerBadgeRepository
import repository.ManagerRepository

/**
 * 현재 로그인한 계정에 대응되는 [ManagerBadge] 를 반환한다.
 */
class ManagerBadgeUseCase(
    private val managerRepository: ManagerRepository,
    private val preferenceRepository: AppPreferences,
    private val managerBadgeRepository: ManagerBadgeRepository,
) {
    suspend operator fun invoke(
        channelId: String,
    ): ManagerBadge? {
        val account = preferenceRepository.getAccountId() ?: return null

        val manager = managerRepository.getManagerByAccount(channelId, account, false) ?: return null
        return managerBadgeRepository.fetchManagerBadge(manager.id)
    }
}
