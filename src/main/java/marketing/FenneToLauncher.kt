/*
 * Builds the intent that opens the marketing settings activity and wraps it in a starter. Every
 * intent made here, including the one inside a starter, is first passed to all registered intent
 * interceptors.
 */
package marketing

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object FenneToLauncher {
    fun createStarter(context: Context): FenneToStarter =
        FenneToStarter(context = context, intent = createIntent(context))

    fun createIntent(context: Context): Intent = Intent(
        context,
        FenneToActivity::class.java,
    ).also { intent ->
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
    }
}
