/*
 * Adds the stored language as Accept-Language to outgoing requests that lack one.
 */
package io.channel.plugin.android.network.interceptor

import io.channel.plugin.android.store.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class LanguageInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // A header the caller already set wins and only a missing one is filled, so a per-request
        // language override is kept.
        if (original.header("Accept-Language") == null) {
            // The setting is read on every request, so a language change applies from the next
            // call.
            builder.header(
                "Accept-Language",
                SettingsStore.get().language.get().toString()
            )
        }

        return chain.proceed(builder.build())
    }
}
