/*
 * Creates the Intent that opens RingActivity and lets every interceptor from
 * IntentInterceptorRegistry act on it through a HookContext. The Intent is then either returned as
 * is or wrapped in a RingIntentBuilder that adds the ring extras.
 */
package app.ring

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.ring.RingActivity

object RingIntentFactory {

    fun createIntentBuilder(context: Context): RingIntentBuilder {
        // The builder keeps this same Intent instance, so its later putExtra calls are added on
        // top of whatever the interceptors set.
        val intent: Intent = buildIntent(context)
        return RingIntentBuilder(context, intent)
    }

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, RingActivity::class.java)

        // Each registered interceptor may adjust the intent before it is used.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        return intent
    }
}
