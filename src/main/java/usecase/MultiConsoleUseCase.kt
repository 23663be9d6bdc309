/*
 * Fetches the account's multi-console data (channels, managers, their badges, opened badges and
 * operator statuses) from the account repository.
 */
package usecase

import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import repository.AccountRepository

class MultiConsoleUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun execute(): MultiConsoleResponse = accountRepository.getMultiConsoles()
}
