/*
 * Prepares the SamlAcceptActivity launch: createIntent targets the activity and lets every
 * registered interceptor change that intent, then buildLaunchRequest wraps it in a builder that
 * adds extras and starts the activity.
 */
package saml

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object SamlAcceptLauncher {
    fun buildLaunchRequest(context: Context): SamlAcceptIntentBuilder {
        val intent = createIntent(context)
        return SamlAcceptIntentBuilder(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, SamlAcceptActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
