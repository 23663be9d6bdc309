/*
 * Forwards a map of account fields to the repository's patch call, suspending until it returns an
 * AccountResponse.
 */
package app.password

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

internal class AccountPasswordService(private val accountRepository: AccountRepository) {

    suspend fun changePassword(fields: Map<String, String>): AccountResponse {
        return accountRepository.patchAccount(fields)
    }

}
