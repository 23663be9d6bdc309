/*
 * Builds the Intent that opens CydeNorChatsActivity. Interceptors from IntentInterceptorRegistry
 * act on it first through a HookContext, and then the required channel and manager ids are
 * written. createIntentBuilder wraps that Intent in a CydeNorIntentBuilder, which adds the
 * shared content and launches it.
 */
package app.cydenor

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsActivity

object CydeNorIntentFactory {

    fun createIntentBuilder(
        context: Context,
        channelId: String,
        managerId: String,
    ): CydeNorIntentBuilder {
        val intent: Intent = buildIntent(context, channelId, managerId)
        return CydeNorIntentBuilder(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, CydeNorChatsActivity::class.java)

        // Each registered interceptor may adjust the intent before the extras are added.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        // These are written after the interceptors have run, so they replace any channelId or
        // managerId an interceptor may have put, and CydeNorExtrasReader relies on both keys
        // being present.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
