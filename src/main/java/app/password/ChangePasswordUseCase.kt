/*
 * Passes the account field map to the repository's update call inside rxSingle, giving a Single of
 * AccountResponse.
 */
package app.password

import com.dordavel.channel.desk.android.model.response.AccountResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.AccountRepository

class ChangePasswordUseCase(
    private val accountRepository: AccountRepository,
) {
    operator fun invoke(fields: Map<String, String>): Single<AccountResponse> = rxSingle {
        accountRepository.updateAccountFields(fields)
    }
}
