/*
 * Stamps every request with an SDK tag, a host app package/version string and the JVM's http.agent
 * value, replacing any earlier values of those headers.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.ChannelIO
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class UserAgentInterceptor : Interceptor {

    /**
     * Built on first read and kept afterwards, so the package lookup runs only once; a null
     * context or version name formats as the text null.
     */
    private var hostAppHeader: String? = null
        get() {
            if (field == null) {
                val context = ChannelIO.getAppContext()
                field = String.format(
                    "%s/%s",
                    context?.packageName,
                    context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
                )
            }
            return field
        }

    private fun getSdkHeader(): String {
        return String.format("android/%s", "13.3.0")
    }

    private fun getUserAgent(): String {
        // An unset http.agent property becomes an empty User-Agent.
        return System.getProperty("http.agent").orEmpty()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("x-channel-sdk", getSdkHeader())
                .header("x-host-app", hostAppHeader.orEmpty())
                .header("User-Agent", getUserAgent())
                .build()
        )
    }
}
