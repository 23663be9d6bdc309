/*
 * Forwards an email address to the repository's password-reset request and returns its
 * ResultResponse unchanged.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.ResultResponse
import repository.AccountRepository

class SendVerificationEmailUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(email: String): ResultResponse = accountRepository.requestPasswordReset(email)
}
