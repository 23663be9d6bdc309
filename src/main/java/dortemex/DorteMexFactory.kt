/*
 * Builds the intent that opens FaqsActivity and wraps it in a FaqsLauncher. Every registered
 * interceptor first receives a HookContext holding the fresh intent. The channel and manager ids
 * are then written under the keys FaqsActivityArgsReader reads, and the launcher adds the space id
 * later.
 */
package dortemex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivity

public object DorteMexFactory {
    /**
     * Creates a [FaqsLauncher] for the given [channelId] and [managerId].
     */
    public fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): FaqsLauncher {
        val intent = buildIntent(context, channelId, managerId)
        return FaqsLauncher(context, intent)
    }

    public fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, FaqsActivity::class.java)

        // Interceptors run before the ids are added, so they see an intent without them.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(
                HookContext(
                    context = context,
                    intent = intent,
                ),
            )
        }

        // putExtra replaces any value an interceptor stored under the same key, so these ids
        // always win.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
