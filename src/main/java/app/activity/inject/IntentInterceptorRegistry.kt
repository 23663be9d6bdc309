/*
 * The interceptors every intent builder runs, in registration order, over each intent it creates
 * before adding its own extras. The application registers them at start-up.
 */
package app.activity.inject

import java.util.concurrent.CopyOnWriteArrayList

object IntentInterceptorRegistry {

    fun interface IntentInterceptor {
        fun intercept(hook: HookContext)
    }

    private val registered = CopyOnWriteArrayList<IntentInterceptor>()

    fun register(interceptor: IntentInterceptor) {
        registered += interceptor
    }

    fun interceptors(): List<IntentInterceptor> = registered
}
