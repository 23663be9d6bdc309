/*
 * Makes a MainLaunchRequest over a MainActivity intent after every registered interceptor has seen
 * it. The channel id and action are added later by the request.
 */
package app.main

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.main2.MainActivity

/**
 * Builds launch intents for [MainActivity]. Every registered interceptor
 * sees the intent first.
 */
object MainLauncher {

    fun create(context: Context): MainLaunchRequest =
        MainLaunchRequest(context, buildIntent(context))

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        // Interceptors run in the order interceptors() returns them, all on one shared intent.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
