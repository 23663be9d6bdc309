/*
 * Reports whether an account can be fetched, treating any failure from the repository as no
 * account.
 */
package usecase

import java.util.concurrent.CancellationException
import repository.AccountRepository

/**
 * 현재 로그인되어있는 account 가 있는지를 확인하는 usecase
 */
class CheckMyAccountExistsUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend fun checkMyAccountExists(): Boolean {
        return try {
            accountRepository.getAccount()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }

    }
}
