/*
 * Builds the explicit intent that opens ThreadActivity and wraps it in a ThreadLauncher, which
 * adds the root message and any optional extras before starting it.
 */
package thread.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivity
import io.channel.desk.android.domain.enumerate.ChatType

object ThreadIntentFactory {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): ThreadLauncher {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return ThreadLauncher(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): Intent {
        val intent = Intent(context, ThreadActivity::class.java)
        // Every registered interceptor sees the intent before the four extras below are put. If an
        // interceptor sets one of those keys, the argument value overwrites it.
        for (interceptor: IntentInterceptorRegistry.IntentInterceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
