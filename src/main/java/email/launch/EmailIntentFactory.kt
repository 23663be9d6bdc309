/*
 * Builds the explicit intent that opens EmailActivity with the four required extras
 * EmailIntentParser reads. createLaunchRequest then wraps that intent and its context in an
 * EmailLaunchRequest, which adds messageId and starts the activity.
 */
package email.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.email.EmailActivity
import io.channel.desk.android.domain.enumerate.ChatType

object EmailIntentFactory {
    fun createLaunchRequest(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): EmailLaunchRequest {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return EmailLaunchRequest(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): Intent {
        val intent = Intent(context, EmailActivity::class.java)
        // Every registered interceptor sees the intent before the extras are put, so the extras
        // written afterwards replace any that an interceptor set under the same keys.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
