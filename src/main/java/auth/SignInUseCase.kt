/*
 * Signs in with an email and password through the account repository, which stores the account
 * and session it answers with; the sign-in screen reads the response's MFA flag. Unless the
 * account goes on to MFA (SignInMfaUseCase stores it then), "email" is stored as the latest
 * sign-in method.
 */
package auth

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository
import repository.AppPreferences

class SignInUseCase(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: AppPreferences,
) {
    suspend fun signIn(email: String, password: String): AccountResponse =
        accountRepository.signIn(email, password).also { response ->
            if (response.enableMfa != true) {
                preferenceRepository.setSearchQuery("email")
            }
        }
}
