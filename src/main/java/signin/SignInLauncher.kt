/*
 * Creates the SignInActivity intent, passes it through every registered interceptor, and wraps it
 * in a SignInIntentBuilder that adds the SAML flag and starts the activity.
 */
package signin

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object SignInLauncher {
    fun buildLaunchRequest(context: Context): SignInIntentBuilder {
        val intent = createIntent(context)
        return SignInIntentBuilder(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, SignInActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
