/*
 * After each response, stores the X-Account header through setAppLocale and the x-account-refresh
 * header through setDraftText, the same store calls TokenRefresherImpl makes after a successful
 * touch.
 */
package app.network5

import app.device2.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

class AccountHeaderInterceptor(
    private val localPreferenceDataSource: PreferenceStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        response.header("X-Account")?.let {
            localPreferenceDataSource.setAppLocale(it)
        }

        response.header("x-account-refresh")?.let {
            localPreferenceDataSource.setDraftText(it)
        }

        return response
    }
}
