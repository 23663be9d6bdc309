/*
 * Looks up the current account's manager id in a channel, running on the IO dispatcher.
 */
package app.usecase2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AccountRepository
import repository.AppPreferences
import repository.ManagerRepository

/**
 * 나의 멤버 정보 조회
 */
class GetManagerIdByChannelIdUseCase(
    private val managerRepository: ManagerRepository,
    private val accountRepository: AccountRepository,
    private val preferenceRepository: AppPreferences,
) {
    suspend operator fun invoke(channelId: String): String? = withContext(Dispatchers.IO) {
        // The refresh runs only when preferences hold no account id; if it supplies none either,
        // the result is null.
        val accountId = preferenceRepository.getAccountId()
            ?: (accountRepository.refreshAccount().account?.id ?: return@withContext null)

        // Null also when the repository finds no manager for this channel and account.
        managerRepository.getManagerByAccount(channelId, accountId, false)?.id
    }
}
