/*
 * Signs in with an email and password through the account repository, which stores the account
 * and session it answers with; the sign-in screen reads the response's MFA flag.
 */
package auth

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class SignInUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend fun signIn(email: String, password: String): AccountResponse =
        accountRepository.signIn(email, password)
}
