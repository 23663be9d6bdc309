/*
 * Creates intents that target PushRouterActivity and passes each new intent through every
 * registered interceptor before returning it. newBuilder wraps such an intent in a
 * PushRouterIntentBuilder so extras can be added.
 */
package app.push

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.push_router.PushRouterActivity

object PushRouterIntents {

    fun newBuilder(context: Context): PushRouterIntentBuilder {
        return PushRouterIntentBuilder(context, createIntent(context))
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, PushRouterActivity::class.java)
        // Interceptors run in registry order and may change the same intent in place.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
