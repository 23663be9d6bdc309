/*
 * Returns the current account from AccountRepository. It first fetches the account when an access
 * token exists but no account id is saved in preferences.
 */
package usecase

import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow
import repository.AccountRepository
import repository.AppPreferences

class GetMyAccountUseCase(
    private val preferenceRepository: AppPreferences,
    private val accountRepository: AccountRepository
) {
    suspend fun getMyAccount(): Account? {
        // In every other case no fetch happens, and getAccount alone decides the result.
        if (preferenceRepository.getAccountId() == null
            && accountRepository.getAccessToken() != null
        ) {
            // preferenceRepository 에 저장된 값은 없는데 accessToken 이 있다면,
            // 값이 set 안된 것 (동기화)
            accountRepository.fetchAccount()
        }
        return accountRepository.getAccount()
    }

    /**
     * The account as it changes, from the repository's account stream.
     */
    operator fun invoke(): Flow<Account?> = accountRepository.observeAccount()
}
