/*
 * Submits a code to verifyEmailCode and returns the repository's AccountResponse, with no handling
 * here.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class ConfirmEmailCodeUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(code: String): AccountResponse = accountRepository.verifyEmailCode(code)
}
