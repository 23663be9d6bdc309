/*
 * Answers 401 challenges by refreshing the token through TokenRefresher and retrying the failed
 * request with the new X-Account header; returning null tells OkHttp to stop and deliver the 401.
 */
package app.network5

import auth.RefreshResult
import auth.TokenRefresher
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenRefresher: TokenRefresher,
    private val refreshTriggerReporter: CancelableFactory,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (!response.request.hasRefreshHeader()) return null

        if (AccountPaths.isAccountPath(response.request.url.encodedPath)) return null

        // Give up if the previous attempt was already rejected with 401.
        if (response.priorResponse?.code == 401) return null

        val guard = refreshTriggerReporter.create()
        val refreshResult = try {
            // runBlocking blocks OkHttp's calling thread until the refresh finishes; the guard is
            // cancelled on any throw before rethrowing, and below whenever the result is not
            // Refreshed.
            runBlocking {
                tokenRefresher.refresh()
            }
        } catch (e: Throwable) {
            guard.cancel()
            throw e
        }

        if (refreshResult !is RefreshResult.Refreshed) {
            guard.cancel()
        }
        val newJwt = refreshResult.jwt ?: return null

        return response.request.newBuilder()
            .header("X-Account", newJwt)
            .build()
    }

    private fun Request.hasRefreshHeader(): Boolean = header("x-supports-refresh") != null
}
