/*
 * Passes the enabled flag unchanged to updateSubscriptionStatus and returns the repository's
 * AccountResponse.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class SetAccountEnabledUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(isEnabled: Boolean): AccountResponse = accountRepository.updateSubscriptionStatus(isEnabled)
}
