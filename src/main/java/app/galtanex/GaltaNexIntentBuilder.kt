/*
 * Builds the explicit intent for the inbox settings activity with its channel and manager IDs and
 * wraps it in a launcher. createLauncher only passes its arguments through createIntent, so both
 * paths give the same intent.
 */
package app.galtanex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexActivity

object GaltaNexIntentBuilder {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): GaltaNexLauncher {
        val intent = createIntent(context, channelId, managerId)
        return GaltaNexLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, GaltaNexActivity::class.java)
        // Registered interceptors may adjust the intent before the required extras are added
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        // Because these are written after the interceptors run, they replace any channelId or
        // managerId an interceptor put, so the caller's arguments always reach the activity.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
