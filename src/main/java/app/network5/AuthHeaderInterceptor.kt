/*
 * Rewrites every outgoing request with locale, user-agent and client headers, and for hosts in the
 * channel domain also adds refresh support and an account token. Before a non-account call it
 * checks the stored token, refreshes it synchronously through TokenRefresher when expired, and
 * sends X-Account only when the resulting token is not expired. The factory hands out one handle
 * per refresh, which is cancelled when the refresh throws or ends in anything but Refreshed. Touch
 * calls also carry the stored workspace id.
 */
package app.network5

import app.device2.PreferenceStore
import app.di2.allowedHosts
import auth.RefreshResult
import auth.TokenRefresher
import com.dordavel.channel.desk.android.model.etc.Jwt
import kotlinx.coroutines.runBlocking
import network.api.ServerAddress
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val localPreferences: PreferenceStore,
    private val tokenRefresher: TokenRefresher,
    private val refreshTriggerReporter: CancelableFactory,
) : Interceptor {

    private val noRefreshHosts = allowedHosts

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()
        // Example: api.channel.io and channel.io pass the suffix test, while mychannel.io fails it
        // because the suffix needs a leading dot.
        val host = request.url.host.lowercase()
        // Auth headers go only to channel.io hosts and the app's server (a setting) that are not
        // excluded
        val isChannelHost = (host == "channel.io" || host.endsWith(".channel.io") ||
            host == ServerAddress.base.toHttpUrl().host) && host !in noRefreshHosts
        val oldAccountIdOrNull = localPreferences.getAccountId()
        val updatedAccountId = request
            .newBuilder()
            .header(
                "Accept-Language",
                java.util.Locale.getDefault().language
            )
            .header(
                "User-Agent",
                System.getProperty("http.agent") ?: ""
            )
            .header(
                "x-channel-desk",
                "android/10.22.2"
            )
            .apply {
                if (isChannelHost) {
                    header(
                        "x-supports-refresh",
                        "true"
                    )
                    val path = chain.request().url.encodedPath
                    val isTouchPath = AccountPaths.isTouchPath(path)
                    var updated = oldAccountIdOrNull
                    if (!AccountPaths.isAccountPath(path) && updated != null) {
                        // A token that Jwt.from cannot parse yields null here, so it is not
                        // refreshed.
                        if (Jwt.from(updated)?.isExpired() == true) {
                            val ack = refreshTriggerReporter.create()
                            val result = try {
                                // runBlocking holds the OkHttp thread until the refresh finishes,
                                // so this request waits for the new token.
                                runBlocking {
                                    tokenRefresher.refresh()
                                }
                            } catch (e: Throwable) {
                                ack.cancel()
                                throw e
                            }
                            if (result !is RefreshResult.Refreshed) {
                                ack.cancel()
                            }
                            updated = result.jwt
                        }
                    }
                    if (updated != null) {
                        val updatedJwt = Jwt.from(updated)
                        // An unparsable token gives null, which falls into the false branch and is
                        // still sent.
                        when (updatedJwt?.isExpired() == true) {
                            false -> header(
                                name = "X-Account",
                                value = updated
                            )

                            true -> {}
                        }
                    }
                    if (isTouchPath) {
                        localPreferences
                            .getWorkspaceId()
                            ?.let { header("x-account-refresh", it) }
                    }
                }
            }
            .build()
        return chain.proceed(updatedAccountId)
    }
}
