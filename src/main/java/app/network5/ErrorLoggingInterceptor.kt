/*
 * Sits in the OkHttp chain and records failed calls as Crashlytics log lines without altering
 * them. A non-2xx response is logged with its code and the request's string form, then returned
 * unchanged. A thrown error is logged with the URL, method and error class, then rethrown so
 * callers still see it.
 */
package app.network5

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

class ErrorLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                val logging = buildString {
                    append("Api Fail From Response Code: ${response.code}\n")
                    append("Raw Request : $request").appendLine()
                }
                FirebaseCrashlytics.getInstance().log(logging)
            }
            response
        } catch (e: Throwable) {
            val logging = buildString {
                append("Api Fail Unknown Reason : ${request.url} (${request.method})\n")
                append("Error : ${e::class.java.simpleName} : ${e.message}").appendLine()
            }
            FirebaseCrashlytics.getInstance().log(logging)
            throw e
        }
    }
}
