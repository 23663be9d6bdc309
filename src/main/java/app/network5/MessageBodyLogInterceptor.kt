/*
 * Wraps a body-level HttpLoggingInterceptor but lets POSTs whose encoded path contains
 * "messages" skip it; this covers both streaming message endpoints and also the terminate-request
 * path.
 */
package app.network5

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class MessageBodyLogInterceptor : Interceptor {
    private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // POST requests to message endpoints are passed through without body logging.
        if (
            request.method == "POST" &&
            request.url.encodedPath.contains("messages")
        ) return chain.proceed(request)
        return loggingInterceptor.intercept(chain)
    }
}
