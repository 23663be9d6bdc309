/*
 * Sends the email, name, optional profileId, consent flags and source to
 * accountRepository.updateProfile inside rxSingle, and the lambda given to h hands its argument to
 * fetchAccount.
 */
package app.signup2

import com.dordavel.channel.desk.android.model.response.AccountResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.AccountRepository

class SignUpThirdPartyUseCase (private val accountRepository: AccountRepository) {
    operator fun invoke(
        email: String,
        name: String,
        profileId: String?,
        termsAgreed: Boolean,
        marketingAgreed: Boolean,
        marketingAgreedViaEmail: Boolean,
        source: String
    ): Single<AccountResponse> = rxSingle { accountRepository.updateProfile(email, name, profileId, termsAgreed, marketingAgreed, marketingAgreedViaEmail, source) }
        .flatMap { fetchAccount(it) }

    /**
     * Builds its result from accountRepository.fetchAccount(), not from the response it is handed.
     */
    private fun fetchAccount(response: AccountResponse): Single<AccountResponse> = rxSingle { accountRepository.fetchAccount() }
}
