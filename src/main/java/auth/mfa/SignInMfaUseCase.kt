/*
 * Logs in with email, password and one-time key; only when the response carries an account does it
 * store "email" through setSearchQuery and fetch the account.
 */
package auth.mfa

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository
import repository.AppPreferences

class SignInMfaUseCase(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: AppPreferences
) {
    suspend fun invoke(email: String, password: String, otpKey: String): AccountResponse {
        val res = accountRepository.loginWithOtp(email, password, otpKey)
        // A response with no account is still returned unchanged, with no preference write or
        // fetch.
        if (res.account != null) {
            preferenceRepository.setSearchQuery("email")
            accountRepository.fetchAccount()
        }

        return res
    }
}
