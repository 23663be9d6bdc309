/*
 * Builds the intent that opens DocumentLoungeActivity and pairs it with its context in a
 * DocumentLoungeLaunch, whose start() sends it. The activity does not open until start() is
 * called. Interceptors see the intent before the two IDs are put.
 */
package app.lounge.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivity

object DocumentLoungeLauncher {
    fun prepareLaunch(
        context: Context,
        channelId: String,
        managerId: String,
    ): DocumentLoungeLaunch {
        val intent = createIntent(
            context = context,
            channelId = channelId,
            managerId = managerId,
        )

        return DocumentLoungeLaunch(
            context = context,
            intent = intent,
        )
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, DocumentLoungeActivity::class.java).apply {
            // Interceptors run in registry order, each given the context and the intent still
            // being built, so channelId and managerId written afterwards replace any same-named
            // extras they set.
            IntentInterceptorRegistry.interceptors().forEach { interceptor ->
                interceptor.intercept(HookContext(context, this))
            }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }

        return intent
    }
}
