/*
 * Returns the AccountResponse from accountRepository.fetchAccount unchanged; any failure from the
 * repository reaches the caller.
 */
package app.usecase2

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class AccountFetcher(
    private val accountRepository: AccountRepository,
) {
    suspend fun fetchAccount(): AccountResponse {
        return accountRepository.fetchAccount()
    }
}
