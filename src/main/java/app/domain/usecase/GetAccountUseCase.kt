/*
 * Fetches a fresh account by delegating to refreshAccount and returns that AccountResponse
 * unchanged.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class GetAccountUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(): AccountResponse {
        return accountRepository.refreshAccount()
    }
}
