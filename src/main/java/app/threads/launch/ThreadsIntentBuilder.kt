/*
 * Builds the intent that opens ThreadsActivity and wraps it in a ThreadsLauncher. Every registered
 * interceptor gets a HookContext over the same intent before the ids are written. Because of that
 * order, a plugin's own channelId or managerId extra is always overwritten by the caller's values.
 */
package app.threads.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivity

object ThreadsIntentBuilder {
    fun create(
        context: Context,
        channelId: String,
        managerId: String,
    ): ThreadsLauncher {
        // create only prepares the launcher and starts nothing; launch must be called on the
        // result to open the screen.
        val intent = buildIntent(context, channelId, managerId)
        return ThreadsLauncher(
            context = context,
            intent = intent,
        )
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, ThreadsActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { plugin ->
            plugin.intercept(
                HookContext(
                    context = context,
                    intent = intent,
                ),
            )
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
