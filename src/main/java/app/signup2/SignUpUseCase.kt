/*
 * Creates a password account through accountRepository.createAccountWithPassword inside rxSingle. The
 * lambda given to h passes its argument to fetchAccount, and the lambda given to e calls
 * recordSignUpEmail.
 */
package app.signup2

import com.dordavel.channel.desk.android.model.response.AccountResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.AccountRepository
import repository.AppPreferences

class SignUpUseCase(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: AppPreferences
){

    operator fun invoke(
        email: String,
        name: String,
        password: String,
        profileId: String?,
        termsAgreed: Boolean,
        marketingAgreed: Boolean,
        marketingAgreedViaEmail: Boolean
    ) : Single<AccountResponse> =
        rxSingle { accountRepository.createAccountWithPassword(email, name, password, profileId, termsAgreed, marketingAgreed, marketingAgreedViaEmail) }
            .flatMap { fetchAccount(it) }
            .doOnSuccess {
                recordSignUpEmail(it)
            }

    /**
     * Returns a new repository fetch no matter what the creation response holds.
     */
    private fun fetchAccount(response: AccountResponse): Single<AccountResponse> = rxSingle { accountRepository.fetchAccount() }

    /**
     * Saves the fixed string "email", not the address itself, through setSearchQuery.
     */
    private fun recordSignUpEmail(it: AccountResponse) {
        preferenceRepository.setSearchQuery("email")
    }

}
