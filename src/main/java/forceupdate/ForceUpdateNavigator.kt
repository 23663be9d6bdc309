/*
 * Builds the intent for the force-update activity and wraps it in a launcher. Every registered
 * interceptor may adjust the intent before it is used.
 */
package forceupdate

import android.content.Context
import android.content.Intent

import com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivity

import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object ForceUpdateNavigator {
    fun createLauncher(context: Context): ForceUpdateLauncher {
        val intent = createIntent(context)
        return ForceUpdateLauncher(context = context, intent = intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, ForceUpdateActivity::class.java)
        // Each interceptor gets the same intent in registry order, so later interceptors see
        // earlier changes.
        IntentInterceptorRegistry.interceptors().forEach {
            it.intercept(HookContext(context, intent))
        }
        return intent
    }
}
