/*
 * Returns the account repository's access token, or an empty string when the token is null.
 */
package app.preferences

import repository.AccountRepository

class AccountNameProvider(
    private val accountRepository: AccountRepository
) {
    fun getAccountName(): String {
        return accountRepository.getAccessToken().orEmpty()
    }
}
