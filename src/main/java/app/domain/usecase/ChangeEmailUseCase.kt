/*
 * Submits a new email address as an email-change request and returns the repository's
 * ResultResponse directly.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.ResultResponse
import repository.AccountRepository

class ChangeEmailUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(newEmail: String): ResultResponse = accountRepository.requestEmailChange(newEmail)
}
