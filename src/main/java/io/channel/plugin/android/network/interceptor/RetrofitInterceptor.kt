/*
 * Attaches the current session token as an x-session header to each outgoing request.
 */
package io.channel.plugin.android.network.interceptor

import io.channel.plugin.android.global.ChannelFrontJWT
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class RetrofitInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        with(chain.request().newBuilder()) {
            // The token is read once so the check and the header see one value; with no token the
            // request goes out without x-session.
            val clientAuthorization = ChannelFrontJWT.jwt
            if (clientAuthorization != null) {
                this.header("x-session", clientAuthorization)
            }

            return chain.proceed(this.build())
        }
    }
}
