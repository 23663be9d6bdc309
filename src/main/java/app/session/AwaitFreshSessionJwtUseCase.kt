/*
 * Waits for the first value of the fresh-JWT flow within the timeout, which defaults to 30
 * seconds, and rethrows a timeout as FreshJwtTimeoutException.
 */
package app.session

import com.dordavel.channel.desk.android.domain.auth.FreshJwtTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class AwaitFreshSessionJwtUseCase(
    private val observeFreshSessionJwtUseCase: ObserveFreshSessionJwtUseCase,
) {
    suspend fun awaitFreshSessionJwt(timeoutMillis: Long = 30_000): String? {
        return try {
            withTimeout(timeoutMillis) {
                // Returns null at once when no JWT is stored, but an expired JWT emits nothing, so
                // this suspends until a refresh succeeds.
                observeFreshSessionJwtUseCase.observe().first()
            }
        } catch (e: TimeoutCancellationException) {
            throw FreshJwtTimeoutException(
                "Fresh JWT not available within ${timeoutMillis}ms",
                e,
            )
        }
    }
}
