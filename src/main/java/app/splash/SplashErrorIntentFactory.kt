/*
 * Builds the explicit intent for the splash error screen and passes it through every registered
 * interceptor using a HookContext. It then wraps it in a SplashErrorRequest, so the interceptors
 * run before the title and code are added.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.splash.SplashErrorActivity

object SplashErrorIntentFactory {
    fun createIntent(context: Context): Intent {
        return Intent(context, SplashErrorActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(HookContext(context, intent))
            }
        }
    }

    fun create(context: Context): SplashErrorRequest {
        return SplashErrorRequest(context, createIntent(context))
    }
}
