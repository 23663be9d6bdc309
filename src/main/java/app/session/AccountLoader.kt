/*
 * Loads account settings from the repository and returns its RefreshResult unchanged.
 */
package app.session

import auth.RefreshResult
import repository.AccountRepository

class AccountLoader(
    private val accountRepository: AccountRepository
) {
    suspend fun fetchAccount(): RefreshResult = accountRepository.getAccountSettings()
}
