/*
 * Asks the server whether an account already uses the email; the response's result is true when
 * one does. The account repository sends this check through requestPasswordReset, which asks the
 * account-exists endpoint with the email alone.
 */
package emailusecase

import com.dordavel.channel.desk.android.model.response.ResultResponse
import repository.AccountRepository

class CheckEmailExistsUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(email: String): ResultResponse =
        accountRepository.requestPasswordReset(email)
}
