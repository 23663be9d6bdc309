/*
 * Keeps ServerClock in step with the server: every response that carries a Date header sets the
 * clock's offset from it. Responses without one leave the offset as it was.
 */
package app.network5

import clock.ServerClock
import okhttp3.Interceptor
import okhttp3.Response

class ServerDateInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { ServerClock.setOffset(it.time) }
        return response
    }
}
