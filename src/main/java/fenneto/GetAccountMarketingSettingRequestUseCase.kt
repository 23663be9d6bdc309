/*
 * Refreshes the account from the repository and turns its three unsubscribe flags into marketing
 * subscription states.
 */
package fenneto

import marketing.FenneTo
import repository.AccountRepository

class GetAccountMarketingSettingRequestUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(): FenneTo {
        val account = accountRepository.refreshAccount().account
        // A channel counts as subscribed only when its unsubscribe flag is exactly false. A null
        // account or a null flag gives false.
        return FenneTo(
            smsSubscribed = account?.unsubscribeTexting == false,
            appPushSubscribed = account?.unsubscribeAppPush == false,
            emailSubscribed = account?.unsubscribeEmail == false
        )
    }
}
