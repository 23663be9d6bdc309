/*
 * Builds the explicit intent for GoogleOAuthAcceptActivity, runs every registered interceptor over
 * it through a HookContext, and wraps it in a AldaViaLauncher.
 */
package app.aldavia.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptActivity

object AldaViaLauncherFactory {
    fun createLauncher(context: Context): AldaViaLauncher {
        val intent = createIntent(context)
        return AldaViaLauncher(context, intent)
    }
    
    fun createIntent(context: Context): Intent {
        val intent = Intent(context, GoogleOAuthAcceptActivity::class.java)
        
        // Apply interceptors from IntentInterceptorRegistry
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        
        // No extras from this factory are on the intent yet; AldaViaLauncher adds the tokens
        // and email just before starting the activity.
        return intent
    }
}
