/*
 * Watches every response's Date header and passes its time to both server-clock utilities,
 * returning the response unchanged.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.util.TimeUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class ServerTimeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).also {
            // Both the legacy and the current time utilities track the server clock
            it.headers.getDate("date")?.let {
                TimeUtils.syncServerTime(it.time)
                io.channel.plugin.android.util.TimeUtils.syncServerTime(it.time)
            }
        }
    }
}
