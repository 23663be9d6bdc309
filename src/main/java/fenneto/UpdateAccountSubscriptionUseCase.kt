/*
 * Turns one marketing kind on or off for the account through the account repository, and returns
 * the repository's account response.
 */
package fenneto

import com.dordavel.channel.desk.android.model.response.AccountResponse
import marketingmodel.SubscriptionType as MarketingKind
import repository.AccountRepository

class UpdateAccountSubscriptionUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend fun updateSubscription(
        kind: MarketingKind,
        enabled: Boolean,
    ): AccountResponse = accountRepository.updateNotificationSetting(
        kind = kind,
        enabled = enabled,
    )
}
