/*
 * Submits a code to the repository's verifyPhoneCode check and returns its AccountResponse
 * unchanged.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class VerifyMfaCodeUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(code: String): AccountResponse = accountRepository.verifyPhoneCode(code)
}
