/*
 * Builds the explicit intent for the SAML channel-select screen and runs each registered
 * interceptor on it through a HookContext. It then wraps the intent in a request, so the
 * interceptors act before callers add extras.
 */
package app.saml2

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivity

object SamlChannelSelectIntentFactory {
    fun createIntent(context: Context): Intent {
        return Intent(context, SamlChannelSelectActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(HookContext(context, intent))
            }
        }
    }

    fun create(context: Context): SamlChannelSelectRequest {
        return SamlChannelSelectRequest(context, createIntent(context))
    }
}
