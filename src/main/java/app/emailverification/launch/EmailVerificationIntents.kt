/*
 * Builds the explicit intent for EmailVerificationActivity and passes it through every registered
 * interceptor before wrapping it in a launcher.
 */
package app.emailverification.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivity

object EmailVerificationIntents {

    fun createLauncher(context: Context): EmailVerificationLauncher {
        return EmailVerificationLauncher(context, createIntent(context))
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, EmailVerificationActivity::class.java)
        // Interceptors run in registry order on the same Intent instance, so each one sees the
        // changes made by earlier ones.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
