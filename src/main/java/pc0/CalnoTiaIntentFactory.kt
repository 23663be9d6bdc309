/*
 * Builds the explicit intent that targets CalnoTiaActivity and wraps it in a
 * CalnoTiaLauncher. Each interceptor from IntentInterceptorRegistry, in registry order,
 * receives a HookContext over that same intent instance. Any changes the interceptors make
 * therefore appear in the returned intent and the launcher.
 */
package pc0

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object CalnoTiaIntentFactory {

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, CalnoTiaActivity::class.java)

        // Registered interceptors may adjust the intent before it is returned.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        return intent
    }

    fun createLauncher(context: Context): CalnoTiaLauncher {
        val intent = buildIntent(context)
        return CalnoTiaLauncher(context, intent)
    }
}
