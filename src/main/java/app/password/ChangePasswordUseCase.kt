/*
 * Passes the account field map to the repository's update call inside c, giving a u_2 of
 * AccountResponse.
 */
package app.password

import com.dordavel.channel.desk.android.model.response.AccountResponse
import iv0.u_2
import repository.AccountRepository
import s01.c

class ChangePasswordUseCase(
    private val accountRepository: AccountRepository,
) {
    operator fun invoke(fields: Map<String, String?>): u_2<AccountResponse> = c {
        accountRepository.updateAccountFields(fields)
    }
}
