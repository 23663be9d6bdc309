/*
 * Creates the intent that opens the none-permission screen. Registered interceptors adjust it
 * first, then the channel and manager ids are added. createLauncher wraps the intent and its
 * context in a launcher that adds the required permission when it starts.
 */
package app.permission.none

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.none_permission.CynoNixActivity

object CynoNixNavigator {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): CynoNixLauncher {
        val intent = createIntent(context, channelId, managerId)
        return CynoNixLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, CynoNixActivity::class.java)

        // Interceptors see the intent before any ids are added. The later putExtra calls overwrite
        // any extra they set under the same keys.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(
                HookContext(
                    context,
                    intent,
                ),
            )
        }

        // The injector reads these keys and throws if either is missing.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
