/*
 * Builds the intent that opens ThreadDetailActivity and wraps it in a ThreadRootLauncher, which
 * adds the root message id before starting it. The extra keys written here are the ones
 * ThreadDetailIntentReader reads. Call createLauncher, then launch, so that all five extras are
 * present when the activity reads them.
 */
package threaddetail.intent

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.thread_detail.ThreadDetailActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import io.channel.desk.android.domain.enumerate.ChatType

object ThreadDetailNavigator {

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ThreadRootLauncher {
        val intent = buildIntent(
            context = context,
            channelId = channelId,
            managerId = managerId,
            chatType = chatType,
            chatId = chatId,
        )
        return ThreadRootLauncher(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, ThreadDetailActivity::class.java)
        // Each registered interceptor gets its own context wrapping the same intent.
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        // Extras are written after the interceptors run, so these four values replace anything an
        // interceptor put under the same keys.
        intent.apply {
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
            // Written as a Serializable so that the reader's getSerializableExtra can cast it back
            // to ChatType.
            putExtra("chatType", chatType)
            putExtra("chatId", chatId)
        }
        return intent
    }
}
