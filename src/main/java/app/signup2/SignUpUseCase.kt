/*
 * Creates a password account through accountRepository.createAccountWithPassword inside c. The
 * lambda given to h passes its argument to fetchAccount, and the lambda given to e calls
 * recordSignUpEmail.
 */
package app.signup2

import com.dordavel.channel.desk.android.model.response.AccountResponse
import iv0.u_2
import repository.AccountRepository
import repository.AppPreferences
import s01.c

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
    ) : u_2<AccountResponse> =
        c { accountRepository.createAccountWithPassword(email, name, password, profileId, termsAgreed, marketingAgreed, marketingAgreedViaEmail) }
            .h { fetchAccount(it) }
            .e {
                recordSignUpEmail(it)
            }

    /**
     * Returns a new repository fetch no matter what the creation response holds.
     */
    private fun fetchAccount(response: AccountResponse): u_2<AccountResponse> = c { accountRepository.fetchAccount() }

    /**
     * Saves the fixed string "email", not the address itself, through setSearchQuery.
     */
    private fun recordSignUpEmail(it: AccountResponse) {
        preferenceRepository.setSearchQuery("email")
    }

}
