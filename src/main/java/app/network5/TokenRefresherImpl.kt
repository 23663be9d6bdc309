/*
 * Refreshes the account JWT by posting to desk/account/touch, and runs every refresh inside
 * SessionMutationGate so that concurrent callers do not each hit the server. refresh() snapshots
 * the stored refresh token (getWorkspaceId) and whether the gate was already locked. Inside the
 * lock it then skips, reuses a cached failure, or calls touchAccount up to three times with
 * backoff. A successful touch writes the new headers to PreferenceStore and clears the cached
 * failure. A failed one records which token failed and how.
 */
package app.network5

import app.device2.PreferenceStore
import app.session3.SessionMutationGate
import auth.RefreshResult
import auth.TokenRefresher
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.Jwt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.api.ServerAddress
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Locale
import kotlin.random.Random

open class TokenRefresherImpl(
    private val localPreferenceDataSource: PreferenceStore,
    private val sessionMutationGate: SessionMutationGate,
    private val httpClient: OkHttpClient,
) : TokenRefresher {
    /**
     * Refresh token whose last touch failed, kept together with lastRefreshResult; both are reset
     * on success and are only touched inside the lock.
     */
    private var cachedRefreshToken: String? = null
    private var lastRefreshResult: RefreshResult.Failure? = null

    override suspend fun refresh(ignoreAuthFailure: Boolean): RefreshResult {
        // Read before waiting on the lock, so the check inside can tell whether another caller
        // replaced the token in the meantime.
        val knownRefreshToken = localPreferenceDataSource.getWorkspaceId()
        return refresh(
            knownRefreshToken = knownRefreshToken,
            wasContended = sessionMutationGate.isLocked(),
            ignoreAuthFailure = ignoreAuthFailure,
        )
    }

    private suspend fun refresh(
        knownRefreshToken: String?,
        wasContended: Boolean,
        ignoreAuthFailure: Boolean,
    ): RefreshResult = sessionMutationGate.withLock {
        when {
            // The stored refresh token changed while waiting, so someone else already refreshed.
            knownRefreshToken != localPreferenceDataSource.getWorkspaceId() -> {
                // Example: callers A and B both read token T; A refreshes it to T2 while B waits,
                // so B sees T != T2 and returns Skipped with the stored getAccountId value, making
                // no network call.
                RefreshResult.Skipped(localPreferenceDataSource.getAccountId())
            }

            // A contended caller with an already failed refresh token reuses the cached failure.
            wasContended && knownRefreshToken != null && knownRefreshToken == cachedRefreshToken -> {
                // Only callers that found the gate locked reuse the failure; an uncontended caller
                // holding the same token tries the network again.
                lastRefreshResult ?: RefreshResult.Failure.NonRetryable
            }

            else -> {
                val result = withContext(Dispatchers.IO) {
                    callTouchApiWithRetry(ignoreAuthFailure = ignoreAuthFailure)
                }
                when (result) {
                    is RefreshResult2.Success -> {
                        cachedRefreshToken = null
                        lastRefreshResult = null
                        RefreshResult.Refreshed(result.jwt)
                    }

                    else -> {
                        val status = result.toRefreshStatus()
                        // Records knownRefreshToken, the value read before locking, so later
                        // contended callers still holding it get this status.
                        cachedRefreshToken = knownRefreshToken
                        lastRefreshResult = status
                        status
                    }
                }
            }
        }
    }

    private suspend fun callTouchApiWithRetry(
        ignoreAuthFailure: Boolean,
    ): RefreshResult2 {
        var lastResult: RefreshResult2 = RefreshResult2.Retryable

        // Success, Unauthorized and NonRetryable return at once; only Retryable (an IO error or a
        // 5xx) is repeated, so there are at most three requests and two delays.
        repeat(3) { attempt ->
            val result = touchAccount(ignoreAuthFailure = ignoreAuthFailure)
            when (result) {
                is RefreshResult2.Success,
                RefreshResult2.Unauthorized,
                RefreshResult2.NonRetryable -> return result

                RefreshResult2.Retryable -> {
                    lastResult = result
                    // No delay after the last attempt.
                    if (attempt < 2) {
                        delay(retryDelayMillis(attempt = attempt))
                    }
                }
            }
        }

        // Reached only when all three attempts were Retryable.
        return lastResult
    }

    open fun touchAccount(ignoreAuthFailure: Boolean): RefreshResult2 {
        var accountId = localPreferenceDataSource.getAccountId()
        val refreshToken = localPreferenceDataSource.getWorkspaceId()

        val touchUrl = ServerAddress.of("desk-api").toHttpUrl()
            .newBuilder()
            .addPathSegments("desk/account/touch")
            .build()

        val requestBody = "{\"refreshOnly\":true}".toRequestBody(JSON_MEDIA_TYPE)

        val requestBuilder = Request.Builder()
            .url(touchUrl)
            .post(requestBody)
            .header("Accept-Language", Locale.getDefault().language)
            .header("User-Agent", System.getProperty("http.agent") ?: "")
            .header("x-channel-desk", "android/10.22.2")
            .header("x-supports-refresh", "true")

        // An expired account token is not sent.
        accountId?.let { jwt ->
            Jwt.from(jwt)?.takeIf { it.isExpired() }?.let { accountId = null }
            // If Jwt.from returns null the token is still sent; only a parseable, expired token is
            // withheld.
            accountId?.let { requestBuilder.header("X-Account", it) }
        }

        refreshToken?.let {
            requestBuilder.header("x-account-refresh", it)
        }

        val response = try {
            httpClient.newCall(requestBuilder.build()).execute()
        } catch (_: IOException) {
            // Network failures count as retryable; any HTTP response, whatever its status, is
            // classified below.
            return RefreshResult2.Retryable
        }

        return response.use {
            when {
                response.isSuccessful -> {
                    // A 2xx without X-Account is NonRetryable; with it, the optional
                    // x-account-refresh value is stored first, then X-Account, which becomes the
                    // Success jwt.
                    response.header("X-Account")
                        ?.also { accountHeader ->
                            response.header("x-account-refresh")
                                ?.also(localPreferenceDataSource::setDraftText)
                            localPreferenceDataSource.setAppLocale(accountHeader)
                        }
                        ?.let(RefreshResult2::Success)
                        ?: RefreshResult2.NonRetryable
                }

                response.code == ErrorCode.Unauthorized.code -> {
                    // With ignoreAuthFailure the caller gets Unauthorized without clearing session
                    // data or triggering global error handling.
                    if (!ignoreAuthFailure) {
                        localPreferenceDataSource.clearSessionData()
                        ChannelError.handleGlobalError(response.code, response.body?.string())
                    }
                    RefreshResult2.Unauthorized
                }

                response.code in (500 until 600) -> RefreshResult2.Retryable
                else -> RefreshResult2.NonRetryable
            }
        }
    }

    // Exponential backoff with up to 500 ms of random jitter.
    open fun retryDelayMillis(attempt: Int): Long {
        // Example: attempt 0 waits 500 ms plus 0–499 ms of jitter, and attempt 1 waits 1000 ms
        // plus 0–499 ms, since shl doubles the base each time.
        return (500L shl attempt) + (0 until 500L).random(Random)
    }

    /**
     * Called only for non-Success results; the Success branch keeps the when exhaustive.
     */
    private fun RefreshResult2.toRefreshStatus(): RefreshResult.Failure = when (this) {
        RefreshResult2.Unauthorized -> RefreshResult.Failure.Unauthorized
        RefreshResult2.Retryable -> RefreshResult.Failure.Transient
        RefreshResult2.NonRetryable -> RefreshResult.Failure.NonRetryable
        is RefreshResult2.Success -> throw IllegalStateException("Success should not map to Failed")
    }

    /**
     * Outcome of one touch or of the retry loop, mapped to the public RefreshResult in refresh.
     */
    sealed interface RefreshResult2 {
        data class Success(val jwt: String) : RefreshResult2
        data object Unauthorized : RefreshResult2
        data object Retryable : RefreshResult2
        data object NonRetryable : RefreshResult2
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
