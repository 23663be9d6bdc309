/*
 * Maps the repository's JWT stream to access tokens, starting a refresh when an expired JWT
 * arrives and emitting nothing until a valid one follows.
 */
package app.session

import auth.TokenRefresher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import repository.AccountRepository

class ObserveFreshSessionJwtUseCase(
    private val accountRepository: AccountRepository,
    private val tokenRefresher: TokenRefresher,
) {
    fun observe(): Flow<String?> =
        accountRepository.observeJwt()
            .onEach { jwt ->
                if (jwt != null && jwt.isExpired()) {
                    tokenRefresher.refresh()
                }
            }
            .transform { jwt ->
                when {
                    jwt == null -> emit(null)
                    // No emission here, so collectors keep waiting until the repository emits the
                    // refreshed JWT.
                    jwt.isExpired() -> { /* wait for refresh via upstream onEach */ }
                    else -> accountRepository.getAccessToken()?.let { emit(it) } ?: Unit
                }
            }
            .distinctUntilChanged()
}
