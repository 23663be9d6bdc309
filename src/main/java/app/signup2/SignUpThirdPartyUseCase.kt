/*
 * Sends the email, name, optional profileId, consent flags and source to
 * accountRepository.updateProfile inside c, and the lambda given to h hands its argument to
 * fetchAccount.
 */
package app.signup2

import com.dordavel.channel.desk.android.model.response.AccountResponse
import iv0.u_2
import repository.AccountRepository
import s01.c

class SignUpThirdPartyUseCase (private val accountRepository: AccountRepository) {
    operator fun invoke(
        email: String,
        name: String,
        profileId: String?,
        termsAgreed: Boolean,
        marketingAgreed: Boolean,
        marketingAgreedViaEmail: Boolean,
        source: String
    ): u_2<AccountResponse> = c { accountRepository.updateProfile(email, name, profileId, termsAgreed, marketingAgreed, marketingAgreedViaEmail, source) }
        .h { fetchAccount(it) }

    /**
     * Builds its result from accountRepository.fetchAccount(), not from the response it is handed.
     */
    private fun fetchAccount(response: AccountResponse): u_2<AccountResponse> = c { accountRepository.fetchAccount() }
}
