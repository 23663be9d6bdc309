/*
 * Builds the explicit intent for the splash screen and lets every registered interceptor act on it
 * through a HookContext. It then wraps the intent in a SplashRequest with the same context.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.splash.SplashActivity

object SplashIntentFactory {
    fun createIntent(context: Context): Intent {
        return Intent(context, SplashActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(HookContext(context, intent))
            }
        }
    }

    fun create(context: Context): SplashRequest {
        return SplashRequest(context, createIntent(context))
    }
}
