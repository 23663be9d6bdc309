/*
 * Turns MFA on or off through setMfaEnabled and returns the AccountResponse the repository
 * produces.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class UpdateMfaUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(enableMfa: Boolean): AccountResponse = accountRepository.setMfaEnabled(enableMfa)
}
