/*
 * Builds the FAQ launch intent: every registered interceptor gets a HookContext over the fresh
 * intent, then the required ids are written, and the launcher wraps that same intent so later
 * start calls add to it.
 */
package app.faq.launch

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object FaqLauncherFactory {
    fun createLauncher(context: Context, channelId: String, managerId: String): FaqLauncher {
        val intent = createIntent(context, channelId, managerId)
        return FaqLauncher(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, FaqActivity::class.java)
        // Interceptors run before the ids are put, so any same-keyed extra they add is overwritten
        // by the caller's values.
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
