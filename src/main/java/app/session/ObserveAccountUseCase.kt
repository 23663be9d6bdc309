/*
 * Hands callers the repository's account Flow directly, with no filtering, mapping or caching
 * added.
 */
package app.session

import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow
import repository.AccountRepository

/**
 * Exposes the account from the repository as a Flow.
 */
class ObserveAccountUseCase(
    private val accountRepository: AccountRepository,
) {
    fun observeAccount(): Flow<Account?> = accountRepository.observeAccount()
}
