/*
 * Builds several differently tuned OkHttp clients for the app's Retrofit services, plus the
 * Chucker interceptor for inspecting traffic. Each create method starts from a fresh builder, so
 * each client gets its own connection pool and CachingDns instance, and shares nothing with the
 * others unless the caller passes in the same interceptor instances. Application interceptors run
 * in the order they are added: debug interceptors are added first, so they are outermost, then
 * come the header interceptors, then logging and server-date handling. The token authenticator is
 * only consulted when a response asks for authentication, such as a 401, and it decides whether
 * the request is retried.
 */
package network.api

import android.content.Context
import app.network5.AccountHeaderInterceptor
import app.network5.AuthHeaderInterceptor
import app.network5.CachingDns
import app.network5.ErrorLoggingInterceptor
import app.network5.MessageBodyLogInterceptor
import app.network5.ServerDateInterceptor
import app.network5.TokenAuthenticator
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Holds no state, so every method can be called repeatedly and returns a newly built object each
 * time.
 */
class HttpClientFactory {

    /**
     * General-purpose client with 60-second connect, read and write timeouts. The auth header and
     * account header interceptors run ahead of error logging and server-date handling, so those
     * two see requests with the headers already added, and they see responses before the header
     * interceptors do.
     */
    fun createDefaultClient(
        chuckerInterceptor: ChuckerInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        tokenInterceptor: AccountHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        debugInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { debugInterceptors.forEach { addInterceptor(it) } }
        .addInterceptor(authHeaderInterceptor)
        .addInterceptor(tokenInterceptor)
        .authenticator(tokenAuthenticator)
        .addInterceptor(ErrorLoggingInterceptor())
        .addInterceptor(ServerDateInterceptor())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .dns(CachingDns())
        .build()

    fun createMediaClient(
        chuckerInterceptor: ChuckerInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        debugInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { debugInterceptors.forEach { addInterceptor(it) } }
        // Traces requests sent to the media host
        .addInterceptor(DatadogInterceptor.Builder(listOf("https://media.service.example/").map { URL(it).host }).build())
        .addInterceptor(authHeaderInterceptor)
        .authenticator(tokenAuthenticator)
        .connectTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(10, TimeUnit.MINUTES)
        .dns(CachingDns())
        .build()

    /**
     * Uses the same interceptor chain as the default client. A read timeout of 0 means OkHttp
     * applies no read timeout, so a slowly streaming or long-open response is never cut off for
     * read inactivity. Connect and write are still limited to 10 seconds.
     */
    fun createAlfLoggingClient(
        chuckerInterceptor: ChuckerInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        tokenInterceptor: AccountHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        velviFenLoggingInterceptor: MessageBodyLogInterceptor,
        debugInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { debugInterceptors.forEach { addInterceptor(it) } }
        .addInterceptor(authHeaderInterceptor)
        .addInterceptor(tokenInterceptor)
        .authenticator(tokenAuthenticator)
        .addInterceptor(ErrorLoggingInterceptor())
        .addInterceptor(ServerDateInterceptor())
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .dns(CachingDns())
        .build()

    /**
     * Has no auth header, no account header and no authenticator, so a 401 reaches the caller
     * unchanged. The same three hosts go to an application interceptor and to a network
     * interceptor. The network interceptor runs once per network attempt, after DNS and
     * connection, and also sees redirect follow-ups. retryOnConnectionFailure(false) makes a
     * failed connection fail at once instead of being retried on another route. callTimeout caps
     * the whole call, including redirects and body reading, at 5 seconds, even though each phase
     * alone may take up to 10.
     */
    fun createLoggingOnlyClient(
        chuckerInterceptor: ChuckerInterceptor,
        debugInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { debugInterceptors.forEach { addInterceptor(it) } }
        .addInterceptor(ErrorLoggingInterceptor())
        .addInterceptor(ServerDateInterceptor())
        // Traces requests sent to the API hosts
        .addInterceptor(
            DatadogInterceptor.Builder(
                listOf(
                    "https://desk-api.service.example/",
                    "https://app-store-api.service.example/",
                    "https://front-alf-desk-api.service.example/"
                ).map { URL(it).host }
            ).build()
        )
        .addNetworkInterceptor(
            TracingInterceptor.Builder(
                listOf(
                    "https://desk-api.service.example/",
                    "https://app-store-api.service.example/",
                    "https://front-alf-desk-api.service.example/"
                ).map { URL(it).host }
            ).build()
        )
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .callTimeout(5, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .dns(CachingDns())
        .build()

    /**
     * Minimal client with only the auth header and the authenticator. It has no debug
     * interceptors, no logging, no server-date handling and no CachingDns, so host lookups use
     * OkHttp's default system DNS and other settings keep OkHttp defaults.
     */
    fun createAuthenticatedClient(
        chuckerInterceptor: ChuckerInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authHeaderInterceptor)
        .authenticator(tokenAuthenticator)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    fun createChuckerInterceptor(context: Context): ChuckerInterceptor {
        // The collector keeps captured transactions for one week and shows a notification with
        // recent activity.
        val collector = ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_WEEK
        )
        // The values of the two account headers are redacted in the recorded data. Response bodies
        // are read for display even when the app does not consume them, and a launcher shortcut to
        // the Chucker screen is created.
        return ChuckerInterceptor.Builder(context)
            .collector(collector)
            .redactHeaders("X-Account", "x-account-refresh")
            .alwaysReadResponseBody(true)
            .createShortcut(true)
            .build()
    }

    /**
     * Uses the same host tracing and 10-second timeouts as the logging-only client, with the auth
     * and account headers and the authenticator added in front. It sets neither callTimeout nor
     * the retry flag, so OkHttp defaults apply: no overall call limit, and retries on connection
     * failure.
     */
    fun createRoutedClient(
        chuckerInterceptor: ChuckerInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        tokenInterceptor: AccountHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        debugInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply { debugInterceptors.forEach { addInterceptor(it) } }
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(tokenInterceptor)
            .authenticator(tokenAuthenticator)
            .addInterceptor(ErrorLoggingInterceptor())
            .addInterceptor(ServerDateInterceptor())
            // Traces requests sent to the API hosts
            .addInterceptor(
                DatadogInterceptor.Builder(
                    listOf(
                        "https://desk-api.service.example/",
                        "https://app-store-api.service.example/",
                        "https://front-alf-desk-api.service.example/"
                    ).map { URL(it).host }
                ).build()
            )
            .addNetworkInterceptor(
                TracingInterceptor.Builder(
                    listOf(
                        "https://desk-api.service.example/",
                        "https://app-store-api.service.example/",
                        "https://front-alf-desk-api.service.example/"
                    ).map { URL(it).host }
                ).build()
            )
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .dns(CachingDns())
            .build()
    }
}
